package form.master;

import entity.Series;

import panel.SeriesPanel;

/**
 * Master form for the number series: every series is listed in the table and the selected one is
 * edited in a SeriesPanel.
 */
public class SeriesMaster extends PanelMaster {

    public SeriesMaster() {
        initComponents("SELECT s FROM Series s", Series.class, new SeriesPanel(), null,
                "${seriesCode}", "Series Code", String.class,
                "${seriesDesc}", "Description", String.class,
                "${lastSeries}", "Last Series", Integer.class);
    }
}
