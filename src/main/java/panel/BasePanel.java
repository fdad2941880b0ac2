/*
 * Base class for the entity edit panels. It fixes the setEntity and getEntity contract and gives
 * each panel its own converters and renderer. It also keeps two component lists: one for fields
 * editable in every mode and one for fields editable only while adding. Subclasses fill both lists
 * from their constructors after their widgets exist.
 */
package panel;

import converter.FloatConverter;
import converter.IntegerConverter;
import converter.MasterStatusConverter;

import form.BaseForm;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JPanel;

import renderer.AmountRenderer;

public abstract class BasePanel extends JPanel {
    protected AmountRenderer amountRenderer = new AmountRenderer();
    protected FloatConverter floatConverter = new FloatConverter();
    protected IntegerConverter integerConverter = new IntegerConverter();
    /**
     * A subclass uses this one instance both as its status combo's model source and as its status
     * binding's converter.
     */
    protected MasterStatusConverter statusConverter = new MasterStatusConverter();
    /**
     * The components are only recorded here; nothing in this class enables or disables them.
     * ArrayList accepts duplicates, so adding a component twice lists it twice.
     */
    protected List<Component> baseEditableAlways = new ArrayList<Component>();
    protected List<Component> baseEditableOnAdd = new ArrayList<Component>();
    protected String dateFormat = "MM/dd/yyyy";/** Creates new form BasePanel */
    public BasePanel() {
    }

    public abstract void setEntity(Object entity);

    public abstract Object getEntity();

    /**
     * Returns the live list itself, so any change a caller makes shows up in the panel.
     */
    public List<Component> getBaseEditableAlways() {
        return baseEditableAlways;
    }

    public List<Component> getBaseEditableOnAdd() {
        return baseEditableOnAdd;
    }

    protected void addBaseEditableAlways(List<Component> baseEditableAlways) {
        for(int i=0; i<baseEditableAlways.size(); i++) {
            addBaseEditableAlways(baseEditableAlways.get(i));
        }
    }

    protected void addBaseEditableAlways(Component baseEditableAlways) {
        this.baseEditableAlways.add(baseEditableAlways);
    }

    protected void addBaseEditableOnAdd(List<Component> baseEditableOnAdd) {
        for(int i=0; i<baseEditableOnAdd.size(); i++) {
            addBaseEditableOnAdd(baseEditableOnAdd.get(i));
        }
    }

    protected void addBaseEditableOnAdd(Component baseEditableOnAdd) {
        this.baseEditableOnAdd.add(baseEditableOnAdd);
    }

    /**
     * Walks up the parent chain all the way to the root without stopping early. With nested
     * BaseForm ancestors, the outermost one's manager is returned. With no BaseForm ancestor, for
     * instance before the panel is added to a container, the result is null.
     */
    public EntityManager getEntityManager() {
        EntityManager entityManager = null;
        BaseForm baseForm = null;
        
        if(baseForm==null) {
            Container container = this.getParent();
            while(container!=null) {
                if(container instanceof BaseForm) {
                    baseForm = (BaseForm)container;
                    entityManager = baseForm.getBaseEntityManager();
                }

                container = container.getParent();
            }
        }
        return entityManager;
    }

}
