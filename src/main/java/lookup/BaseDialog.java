package lookup;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Base of the lookup dialogs, and the modal box that shows a record's panel from a lookup's View
 * button.
 */
public class BaseDialog extends JDialog {

    public BaseDialog(Frame parent, boolean modal) {
        super(parent, modal);
    }
}
