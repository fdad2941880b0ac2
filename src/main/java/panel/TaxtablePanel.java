/*
 * Shows one Taxtable record as a form: a tax-status drop-down over eight amount rows, each tied to
 * a Taxtable property through Beans Binding. The constructor builds the controls in initComponents
 * and then registers them with BasePanel. setEntity and getEntity swap and read the record held by
 * entityContainer. Every binding resolves its path through entityContainer, so the controls follow
 * whichever Taxtable the container holds. All amounts go through one shared DoubleConverter, while
 * the status combo binds its selected item with no converter.
 */
package panel;

import converter.DoubleConverter;

import entity.Taxtable;

import java.text.DecimalFormat;

/**
 * BasePanel subclass for Taxtable records; only the entity accessors and the component setup are
 * specific to this class.
 */
public class TaxtablePanel extends BasePanel {
    /**
     * One converter instance serves all eight amount bindings. As an instance field initializer it
     * runs before the constructor body, so it is already set when initComponents attaches it.
     */
    DoubleConverter doubleConverter = new DoubleConverter();
    
    /**
     * The order matters: initComponents creates the fields, and before it returns they are still
     * null, so the addBaseEditableAlways calls must come after it.
     */
    public TaxtablePanel() {
        initComponents();
        // initComponents leaves the combo and all eight amount fields disabled. From here on,
        // whether they can be edited is up to BasePanel through addBaseEditableAlways.
        addBaseEditableAlways(wtaxStatusField);
        addBaseEditableAlways(amount1Field);
        addBaseEditableAlways(amount2Field);
        addBaseEditableAlways(amount3Field);
        addBaseEditableAlways(amount4Field);
        addBaseEditableAlways(amount5Field);
        addBaseEditableAlways(amount6Field);
        addBaseEditableAlways(amount7Field);
        addBaseEditableAlways(amount8Field);
    }

    /**
     * Returns whatever Taxtable entityContainer holds, which is the object the bindings read from
     * and write to, so edits made in the form show up here.
     */
    @Override
    public Object getEntity() {
        return entityContainer.getTaxtable();
    }
    /**
     * The cast throws ClassCastException for any object that is not a Taxtable; null passes the
     * cast. Because every binding path starts at entityContainer's taxtable, this call changes
     * which record the form addresses.
     */
    @Override
    public void setEntity(Object entity) {
        entityContainer.setTaxtable((Taxtable)entity);
    }
    
    /**
     * NetBeans form-editor code: it builds the controls, binds them, lays them out and finally
     * calls bind, so it must run exactly once, before any use of the fields.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group gathers every binding created below so that one bind call at the end activates
        // them together.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The binding source for the whole panel; each EL path below starts at its taxtable
        // property.
        entityContainer = new EntityContainer();
        // Label numbering differs from field numbering: jLabel7 shows "1:", jLabel9 "2:", jLabel10
        // "3:", jLabel12 "4:", jLabel13 "5:", jLabel15 "6:", jLabel16 "7:" and jLabel17 "8:". The
        // vertical layout pairs each with amount1 to amount8 in that order.
        jLabel7 = new javax.swing.JLabel();
        amount1Field = new javax.swing.JFormattedTextField();
        jLabel9 = new javax.swing.JLabel();
        amount2Field = new javax.swing.JFormattedTextField();
        amount3Field = new javax.swing.JFormattedTextField();
        jLabel10 = new javax.swing.JLabel();
        amount4Field = new javax.swing.JFormattedTextField();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        amount5Field = new javax.swing.JFormattedTextField();
        amount6Field = new javax.swing.JFormattedTextField();
        jLabel15 = new javax.swing.JLabel();
        amount7Field = new javax.swing.JFormattedTextField();
        amount8Field = new javax.swing.JFormattedTextField();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        wtaxStatusField = new javax.swing.JComboBox<>();
        jLabel18 = new javax.swing.JLabel();

        // Trailing alignment right-justifies the label text, so the colons line up against the
        // fields once the labels are linked to one width.
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel7.setText("1:");
        jLabel7.setName("jLabel7"); // NOI18N

        // The pattern shows a thousands separator and exactly two decimals, e.g. 1234.5 appears as
        // "1,234.50" and 0 as "0.00". The NumberFormatter parses typed text back with the same
        // pattern. The same formatter setup repeats for all eight amount fields.
        amount1Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        // Starts disabled; see the constructor for how editability is handed over.
        amount1Field.setEnabled(false);
        amount1Field.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        amount1Field.setName("amount1Field"); // NOI18N

        // READ_WRITE keeps the field's value and taxtable.amount1 in sync both ways. Committed
        // edits go back to the Taxtable, and changes to the source refresh the field. The last
        // argument is only the binding's name.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${taxtable.amount1}"), amount1Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "amount1FieldValue");
        // If amount1 itself is null, the field is given null and so shows empty instead of a
        // number.
        binding.setSourceNullValue(null);
        // If the path cannot be read, for example while entityContainer holds no taxtable, the
        // field is also given null instead of failing.
        binding.setSourceUnreadableValue(null);
        // The shared converter sits between the field's value and the property in both directions;
        // amounts 2 to 8 use the same one.
        binding.setConverter(doubleConverter);
        // Adding the binding to the group does not activate it; that waits for bindingGroup.bind
        // at the end of this method.
        bindingGroup.addBinding(binding);

        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel9.setText("2:");
        jLabel9.setName("jLabel9"); // NOI18N

        amount2Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        amount2Field.setEnabled(false);
        amount2Field.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        amount2Field.setName("amount2Field"); // NOI18N

        // Same pattern as amount1, bound to taxtable.amount2; amounts 3 to 8 below follow it too,
        // differing only in property name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${taxtable.amount2}"), amount2Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "amount2FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(doubleConverter);
        bindingGroup.addBinding(binding);

        amount3Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        amount3Field.setEnabled(false);
        amount3Field.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        amount3Field.setName("amount3Field"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${taxtable.amount3}"), amount3Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "amount3FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(doubleConverter);
        bindingGroup.addBinding(binding);

        // Label "3:" belongs to amount3Field even though it is named jLabel10.
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel10.setText("3:");
        jLabel10.setName("jLabel10"); // NOI18N

        amount4Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        amount4Field.setEnabled(false);
        amount4Field.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        amount4Field.setName("amount4Field"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${taxtable.amount4}"), amount4Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "amount4FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(doubleConverter);
        bindingGroup.addBinding(binding);

        // jLabel12 ("4:") pairs with amount4Field in the vertical layout.
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel12.setText("4:");
        jLabel12.setName("jLabel12"); // NOI18N

        // jLabel13 ("5:") pairs with amount5Field.
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel13.setText("5:");
        jLabel13.setName("jLabel13"); // NOI18N

        amount5Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        amount5Field.setEnabled(false);
        amount5Field.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        amount5Field.setName("amount5Field"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${taxtable.amount5}"), amount5Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "amount5FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(doubleConverter);
        bindingGroup.addBinding(binding);

        amount6Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        amount6Field.setEnabled(false);
        amount6Field.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        amount6Field.setName("amount6Field"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${taxtable.amount6}"), amount6Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "amount6FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(doubleConverter);
        bindingGroup.addBinding(binding);

        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel15.setText("6:");
        jLabel15.setName("jLabel15"); // NOI18N

        amount7Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        amount7Field.setEnabled(false);
        amount7Field.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        amount7Field.setName("amount7Field"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${taxtable.amount7}"), amount7Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "amount7FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(doubleConverter);
        bindingGroup.addBinding(binding);

        amount8Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        amount8Field.setEnabled(false);
        amount8Field.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        amount8Field.setName("amount8Field"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${taxtable.amount8}"), amount8Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "amount8FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(doubleConverter);
        bindingGroup.addBinding(binding);

        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel16.setText("7:");
        jLabel16.setName("jLabel16"); // NOI18N

        jLabel17.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel17.setText("8:");
        jLabel17.setName("jLabel17"); // NOI18N

        wtaxStatusField.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        // The status options are fixed in code; adding a status means editing this array, since
        // nothing loads them from data.
        wtaxStatusField.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "S", "HF1", "HF2", "HF3", "HF4", "M", "M1", "M2", "M3", "M4" }));
        // Index -1 leaves nothing selected, so the combo shows blank until the binding pushes a
        // value.
        wtaxStatusField.setSelectedIndex(-1);
        wtaxStatusField.setEnabled(false);
        wtaxStatusField.setName("wtaxStatusField"); // NOI18N

        // Binds the selected item straight to taxtable.wtaxStatus with no converter, so the stored
        // value is one of the strings above. For a non-editable JComboBox, setting an item that
        // equals none of the entries leaves the selection unchanged, so a status outside this list
        // will not show.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${taxtable.wtaxStatus}"), wtaxStatusField, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"), "wtaxStatusFieldSelectedItem");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        // Null and unreadable values map to null here as well, which clears the selection when
        // there is no taxtable or no status.
        bindingGroup.addBinding(binding);

        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel18.setText("Tax Status:");
        jLabel18.setName("jLabel18"); // NOI18N

        // GroupLayout with two columns: right-aligned labels after a 19-pixel left margin, then
        // the controls stretching to the right edge with no trailing gap.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        // The 271 given as preferred width for amount1, amount2 and amount4 sets the field
        // column's preferred width. Every field can grow without limit, so the column widens with
        // the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel15)
                    .addComponent(jLabel13)
                    .addComponent(jLabel12)
                    .addComponent(jLabel10)
                    .addComponent(jLabel9)
                    .addComponent(jLabel7)
                    .addComponent(jLabel16)
                    .addComponent(jLabel17)
                    .addComponent(jLabel18))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(wtaxStatusField, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(amount8Field)
                    .addComponent(amount7Field, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(amount6Field, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(amount5Field)
                    .addComponent(amount3Field)
                    .addComponent(amount2Field, javax.swing.GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                    .addComponent(amount1Field, javax.swing.GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                    .addComponent(amount4Field, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );

        // Gives every label the width of the widest one, "Tax Status:", so all fields start at the
        // same x position.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jLabel10, jLabel12, jLabel13, jLabel15, jLabel16, jLabel17, jLabel18, jLabel7, jLabel9});

        // Rows run top to bottom: tax status, then amounts 1 to 8, each row baseline-aligned with
        // its label. The gap after amount1 can stretch up to Short.MAX_VALUE, so extra height
        // opens there. The gap between rows 5 and 6 is a fixed 6 pixels rather than the
        // related-component spacing.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(wtaxStatusField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel18))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amount1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amount2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)


                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amount3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel10))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amount4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amount5Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13))
                .addGap(6, 6, 6)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amount6Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amount7Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel16))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amount8Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel17))
                ));
        // Forces every control and label to one height, so rows stay uniform even if fonts or
        // preferred sizes differ.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {amount1Field, amount2Field, amount3Field, amount4Field, amount5Field, amount6Field, amount7Field, amount8Field, jLabel10, jLabel12, jLabel13, jLabel15, jLabel16, jLabel17, jLabel18, jLabel7, jLabel9, wtaxStatusField});

        // Activates all bindings at once and copies the current source values into the controls.
        // It runs last, so a binding created after this point would not be covered by this call.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents


    /**
     * Amount fields 1 to 8, each tied to the Taxtable property of the same number.
     */
    private javax.swing.JFormattedTextField amount1Field;
    private javax.swing.JFormattedTextField amount2Field;
    private javax.swing.JFormattedTextField amount3Field;
    private javax.swing.JFormattedTextField amount4Field;
    private javax.swing.JFormattedTextField amount5Field;
    private javax.swing.JFormattedTextField amount6Field;
    private javax.swing.JFormattedTextField amount7Field;
    private javax.swing.JFormattedTextField amount8Field;
    /**
     * Created in initComponents and shared by every binding as its source; getEntity and setEntity
     * reach the Taxtable only through it.
     */
    private EntityContainer entityContainer;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    /**
     * Raw JComboBox type, while the constructor call above uses diamond inference; the items are
     * Strings from the fixed model.
     */
    private javax.swing.JComboBox wtaxStatusField;
    /**
     * Holds all nine bindings made in initComponents: eight amounts and one status.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
