package form.transaction;

import form.BaseForm;

/**
 * Base of the transaction windows. These usually open, commit and roll back their own
 * transaction and switch the form state themselves; BaseForm enables the registered controls.
 */
public abstract class BaseTransaction extends BaseForm {
}
