/*
 * Builds the SQL that lists the date and type of each dtr row for the ID number passed as filter,
 * in date order. It also changes the table so that dates are shown with a time of day.
 */
package lookup;

import java.awt.Frame;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.EntityManager;
import javax.swing.table.DefaultTableCellRenderer;

public class DTRDialog extends LookupDialog
{
	public DTRDialog(Frame parent, String filter, EntityManager entityManager)
	{
		super(parent, entityManager);
		setTitle("DTR List");

		query.append("SELECT Date ");
		query.append(",Type ");
		query.append("FROM dtr ");
		query.append("WHERE IDNo = '").append(filter).append("' ");
		query.append("ORDER BY Date ");
	}
	
	@Override
	protected void format()
	{
		setSecondaryKeyIndex(1);
		// A punch is shown with its time of day, which the table's own date renderer leaves out.
		table.setDefaultRenderer(Date.class, new DefaultTableCellRenderer() {
			@Override
			protected void setValue(Object value) {
				setText(value == null ? "" : new SimpleDateFormat("MM/dd/yyyy HH:mm").format(value));
			}
		});
	}
}
