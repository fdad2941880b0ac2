package lookup;

import java.awt.Frame;

import javax.persistence.EntityManager;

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
	}
}
