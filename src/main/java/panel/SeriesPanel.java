package panel;

import entity.Series;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * Edit form for a number series: code, description, last number used and length. A series has
 * no status.
 */
public class SeriesPanel extends FieldPanel {

    public SeriesPanel() {
        initComponents();
    }

    public Object getEntity() {
        return entityContainer.getSeries();
    }

    /**
     * Throws ClassCastException for anything that is not a Series; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setSeries((Series) entity);
    }

    private void initComponents() {
        JTextField seriesCodeField = text("${series.seriesCode}");
        JTextField seriesDescField = text("${series.seriesDesc}");
        JFormattedTextField lastSeriesField = number("${series.lastSeries}", "0", integerConverter);
        JFormattedTextField seriesLengthField = number("${series.seriesLength}", "0", integerConverter);
        // The labels are the names getSaveError reports.
        layoutRows(1, "Code:", seriesCodeField, "Description:", seriesDescField, "Last Series:", lastSeriesField, "Length:", seriesLengthField);
        bindingGroup.bind();
        addBaseEditableOnAdd(seriesCodeField);
        addBaseEditableAlways(Arrays.<Component>asList(seriesDescField, lastSeriesField, seriesLengthField));
    }
}
