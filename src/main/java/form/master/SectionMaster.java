package form.master;

import entity.Section;

import panel.SectionPanel;

/**
 * Master form for the sections, which the program shows as companies: every company is listed in
 * the table and the selected one is edited in a SectionPanel.
 */
public class SectionMaster extends PanelMaster {

    public SectionMaster() {
        initComponents("SELECT s FROM Section s", Section.class, new SectionPanel(), null,
                "${sectionCode}", "Company Code", String.class,
                "${sectionName}", "Company Name", String.class);
    }
}
