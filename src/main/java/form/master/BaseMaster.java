package form.master;

import form.BaseForm;

/**
 * Base of the master-file windows: a table of records with add, edit, delete, save, cancel and
 * filter, all driven by BaseForm through the controls the subclass registers.
 */
public abstract class BaseMaster extends BaseForm {
}
