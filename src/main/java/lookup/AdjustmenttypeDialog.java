/*
 * Builds the SQL for a lookup of active adjustment types, showing code and description sorted by
 * description, and sets Adjustmenttype as the entity class.
 */
package lookup;

import entity.Adjustmenttype;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class AdjustmenttypeDialog extends LookupDialog
{
	public AdjustmenttypeDialog(Frame parent, String filter, EntityManager entityManager)
	{
		super(parent, entityManager);
		setTitle("Adjustment Type List");

		query.append("SELECT AdjustmentTypeCode 'Code' ");
		query.append(",Description 'Description' ");
		query.append("FROM adjustmenttype ");
		query.append("WHERE Status = 'A' ");
		// An empty filter lists every active type; a filter such as "X" adds AND Type = 'X' before
		// the ORDER BY.
		if (!filter.isEmpty())
		{
			query.append("AND Type = '").append(filter).append("' ");
		}
		query.append("ORDER BY adjustmenttype.Description");
		entityClass = Adjustmenttype.class;
	}
}
