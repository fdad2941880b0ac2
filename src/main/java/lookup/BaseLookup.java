/*
 * Provides a form field that shows a chosen record as text beside a button and publishes it as the
 * bound property "entity". Pressing the button in Select mode opens the LookupDialog subclass that
 * matches lookupType. The record the user picks is then reloaded through the EntityManager and
 * stored with setEntity. When the field is disabled, the button switches to View mode and shows
 * the current record in a read-only detail panel. The form, the panel, the MDI window and, if none
 * was given, the EntityManager are all found lazily on the first button press by walking up the
 * parent containers.
 */
package lookup;

import entity.BaseEntity;

import form.BaseForm;
import form.MainMDI;

import java.awt.Container;
import java.awt.Point;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import panel.BasePanel;
import panel.BranchPanel;
import panel.DepartmentPanel;
import panel.EmployeePanel;
import panel.PerformancegroupPanel;
import panel.PositionPanel;
import panel.SectionPanel;
import panel.SeriesPanel;
import panel.ShiftgroupPanel;
import panel.UserPanel;
import panel.UsergroupPanel;

public class BaseLookup extends JPanel 
{
    /** Kind of record the lookup selects. */
    public static enum LookupType {Adjustmenttype, Bank, Branch, Department, Employee, 
	    Employeeleave, Performancegroup, Period, Position, Section, 
	    Series, Shift, Shiftgroup, User, Usergroup};
	
    /**
     * Chooses which dialog class, and which detail panel in View mode, the button opens.
     */
    LookupType lookupType;
    Object entity;
		
	/**
	 * When true, the chosen record is loaded with a pessimistic read lock, and a lock failure
	 * keeps the earlier choice.
	 */
	boolean lockEntity = false;
	
	BaseForm baseForm = null;
	BasePanel basePanel = null;
	MainMDI mainMDI = null;
	EntityManager entityManager;
	/**
	 * Passed unchanged to the dialog constructor, where each subclass decides whether and how it
	 * narrows the query.
	 */
	String filter = null;

	public boolean isLockEntity() 
	{
		return lockEntity;
	}
	public void setLockEntity(boolean lockEntity) 
	{
		this.lockEntity = lockEntity;
	}
	public String getFilter()
	{
		return filter;
	}
	public void setFilter(String filter) {
		this.filter = filter;
	}
	public LookupType getLookupType() {
		return lookupType;
	}
	public void setLookupType(LookupType lookupType) 
	{
		this.lookupType = lookupType;
	}
	
	@Override
	public void setEnabled(boolean enabled)
    {
		// The action handler branches on this command string, so the caption and the command must
		// stay in step; the text field remains disabled either way.
		if (enabled)
		{
			selectButton.setText("Select");
			selectButton.setActionCommand("Select");
		}
		else
		{
			selectButton.setText("View");
			selectButton.setActionCommand("View");
		}
    }

	@Override
    public boolean requestFocusInWindow()
    {
		// Focus always goes to the button, and the method reports success whatever the button's
		// own request returns.
		selectButton.requestFocusInWindow();
		return true;
    }	
	
	public Object getEntity()
	{
		return entity;
	}

	public void setEntity(Object entity)
	{
		if (entity == null)
		{
			textField.setText("");
		}
		else
		{
			// The caret is moved to 0 so that the start of a long text stays visible in the narrow
			// field.
			textField.setText(entity.toString());
			textField.setCaretPosition(0);
		}
		Object oldEntity = this.entity;
		this.entity = entity;
		// The old value is sent with the event so that listeners, including bindings, can see what
		// changed.
		firePropertyChange("entity", oldEntity, entity);
	}
	
	
    public BaseLookup() 
    {
        initComponents();
    }

    private void initComponents() 
	{	
		textField = new JTextField();
		selectButton = new JButton();
		
		setAlignmentX(0.0F);
		setAlignmentY(0.0F);
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		setPreferredSize(new java.awt.Dimension(200, 23));

		textField.setFont(new java.awt.Font("Calibri", 0, 13));
		textField.setEnabled(false);
		textField.setName("textField");

		selectButton.setFont(new java.awt.Font("Calibri", 0, 13));
		selectButton.setText("Select");
		selectButton.setAlignmentY(0.0F);
		selectButton.setName("selectButton");
		selectButton.setPreferredSize(new java.awt.Dimension(60, 24));
		selectButton.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent evt) 
			{
				selectButtonActionPerformed(evt);
			}
		});
		selectButton.addKeyListener(new java.awt.event.KeyAdapter() 
		{
			public void keyPressed(java.awt.event.KeyEvent evt) 
			{
				selectButtonKeyPressed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addComponent(textField, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(selectButton, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(selectButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
					.addComponent(textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			).addGap(0, 0, 0))
		);
    }

	javax.swing.JButton selectButton;
    private javax.swing.JTextField textField;

	private void selectButtonActionPerformed(java.awt.event.ActionEvent evt) 
	{
		// The walk runs only while baseForm is still null, so in practice it runs on the first
		// press. It climbs all the way to the top, so an outer match overwrites an inner one. The
		// EntityManager, however, is taken from the first BaseForm found, unless one was already
		// supplied through setEntityManager.
		if (baseForm == null)
		{
			Container container = this.getParent();
			while (container != null)
			{
				if (container instanceof BasePanel)
				{
					basePanel = (BasePanel)container;
				}
				if (container instanceof BaseForm)
				{
					baseForm = (BaseForm)container;
					if (entityManager == null)
					{
						entityManager = baseForm.getBaseEntityManager();
					}
				}
				if (container instanceof MainMDI)
				{
					mainMDI = (MainMDI)container;
				}
				container = container.getParent();
			}
		}

		if (evt.getActionCommand().equals("Select"))
		{
			LookupDialog dialog = null;
			switch (lookupType)
			{
				case Adjustmenttype:
				dialog = new AdjustmenttypeDialog(baseForm, filter, entityManager);
				break;

				case Bank:
				dialog = new BankDialog(baseForm, filter, entityManager);
				break;

				case Branch:
				dialog = new BranchDialog(baseForm, filter, entityManager);
				break;
				
				case Department:
				dialog = new DepartmentDialog(baseForm, filter, entityManager);
				break;

				case Employee:
				dialog = new EmployeeDialog(baseForm, filter, entityManager);
				break;

				case Employeeleave:
				dialog = new EmployeeleaveDialog(baseForm, filter, entityManager);
				break;

				case Performancegroup:
				dialog = new PerformancegroupDialog(baseForm, filter, entityManager);
				break;

				case Period:
				dialog = new PeriodDialog(baseForm, filter, entityManager);
				break;

				case Position:
				dialog = new PositionDialog(baseForm, filter, entityManager);
				break;

				case Section:
				dialog = new SectionDialog(baseForm, filter, entityManager);
				break;

				case Series:
				dialog = new SeriesDialog(baseForm, filter, entityManager);
				break;

				case Shift:
				dialog = new ShiftDialog(baseForm, filter, entityManager);
				break;

				case Shiftgroup:
				dialog = new ShiftgroupDialog(baseForm, filter, entityManager);
				break;

				case User:
				dialog = new UserDialog(baseForm, filter, entityManager);
				break;

				case Usergroup:
				dialog = new UsergroupDialog(baseForm, filter, entityManager);
				break;
			}

			// setVisible on the dialog is expected to block until the user closes it; the code
			// below reads the chosen key straight afterwards.
			dialog.loadData();
			dialog.setLocationRelativeTo(baseForm);			
			dialog.setVisible(true);

			// Select button was clicked
			BaseEntity returnedEntity = null;
			// A null primary key means the dialog closed without a choice.
			if (dialog.getPrimaryKey() != null)
			{
				if (lockEntity)
				{
					try
					{
						// Any exception from the locked find is reported as the record being in
						// use by someone else.
						returnedEntity = (BaseEntity)entityManager.find(dialog.getEntityClass(), dialog.getPrimaryKey(), LockModeType.PESSIMISTIC_READ);
					}
					catch (Exception e)
					{
						JOptionPane.showMessageDialog(baseForm, "This record is currently being used by another user. Please try again.");
						// the earlier choice stays
						return;
					}
				}
				else
				{
					returnedEntity = (BaseEntity)entityManager.find(dialog.getEntityClass(), dialog.getPrimaryKey());
					// The entity is merged into the manager and then refreshed, so the field shows
					// the current database state rather than a cached copy.
					entityManager.refresh(entityManager.merge(returnedEntity));
				}
				setEntity(returnedEntity);
			}
			else
			{
				// nothing chosen: clear the value unless it is held by a beans binding
				boolean bound = false;
				// A listener is treated as a beans binding by matching text in its toString(); in
				// that case the bound value is left untouched when nothing is chosen.
				for (int i = 0; i < getPropertyChangeListeners().length; i++)
				{
					if (getPropertyChangeListeners()[i].toString().contains("org.jdesktop.beansbinding.BeanProperty"))
					{
						bound = true;
					}
				}
				if (!bound)
				{
					setEntity(null);
				}
				// A Branch lookup is always cleared when nothing is chosen, even when it is bound.
				if (lookupType.equals(LookupType.Branch))
				{
					setEntity(null);
				}
			}
		}
		else if (evt.getActionCommand().equals("View"))
		{
			BaseDialog dialog = new BaseDialog(baseForm, true);
			BasePanel panel = null;
			// Only the types listed here have a detail panel; for the others, such as Bank or
			// Shift, panel stays null and nothing is shown.
			switch (lookupType)
			{
				case Branch:
				panel = new BranchPanel();
				break;

				case Department:
				panel = new DepartmentPanel();
				break;

				case Employee:
				panel = new EmployeePanel();
				break;

				case Performancegroup:
				panel = new PerformancegroupPanel();
				break;

				case Position:
				panel = new PositionPanel();
				break;

				case Section:
				panel = new SectionPanel();
				break;

				case Series:
				panel = new SeriesPanel();
				break;

				case Shiftgroup:
				panel = new ShiftgroupPanel();
				break;

				case User:
				panel = new UserPanel();
				break;

				case Usergroup:
				panel = new UsergroupPanel();
				break;
			}
			
			if (panel != null)
			{
				panel.setEntity(entity);			
				dialog.getContentPane().add(panel);
				dialog.pack();
				dialog.setLocationRelativeTo(baseForm);			
				dialog.setVisible(true);
			}
		}
	}

	private void selectButtonKeyPressed(java.awt.event.KeyEvent evt) 
	{
		// Enter on the focused button behaves like a click, so the lookup can be used from the
		// keyboard.
		if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
		{
			selectButton.doClick();
		}
	}

	private void moveDialog(JDialog dialog)
	{
		Point p = this.getLocationOnScreen();
		
		// if current position is more than half the width of the owner window
		// position lookup dialog to the left
		if (p.x > dialog.getOwner().getWidth() / 2)
		{
			p.move(p.x - dialog.getWidth() + this.getWidth() - 5, p.y);
		}			
		// place dialog above or below based on the position within the owner window
		if (p.y > dialog.getOwner().getHeight() / 2)
		{
			p.move(p.x, p.y - dialog.getHeight() - 5);
		}
		else
		{
			p.move(p.x, p.y + this.getHeight() + 5);
		}

		dialog.setLocation(p);
	}
	
    public void doClick()
    {
    	// Runs the same Select or View action as pressing the button, following the current mode.
    	selectButton.doClick();
    }

	public void setEntityManager(EntityManager entityManager)
	{
		// An EntityManager set here before the first press is kept, and the ancestor walk does not
		// replace it.
		this.entityManager = entityManager;	
	}
}
