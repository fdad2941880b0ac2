/*
 * Renders JTable cells as HH:mm text, formatting Date values by clock time and reading Double
 * values as signed decimal hours. Unselected cells get the background color passed at
 * construction.
 */
package renderer;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TimeRenderer extends DefaultTableCellRenderer {


	
	
	/**
	 * Stays null with the no-argument constructor and is still passed to setBackground.
	 */
	Color color = null;
	
	public  TimeRenderer(){
		
	}
	
	public TimeRenderer(Color color){
		this.color = color;
	}

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, 
            boolean hasFocus, int row, int column) {
        	// Sets the default text and colors first, so the branches below only replace the text.
        	super.getTableCellRendererComponent(table,
                    value, isSelected, hasFocus, row, column);
		
            if (value instanceof Date) {
            	String strDate = new SimpleDateFormat("HH:mm").format((Date)value);
            	
            	setText(strDate);
            }
            // decimal hours are shown as HH:mm
            if (value instanceof Double) {
            	Double temp = (Double)value;
            	boolean negative = false;
            	if (temp< 0) {
            		negative = true;
            	}
            	    temp = Math.abs(temp);
            	    // Whole minutes first, so 7.9999 shows as 08:00 and never as 07:60.
            	    temp = Math.round(temp * 60) / 60.0;
             	// Hours and minutes come from the rounded value, e.g. -1.25 gives 01, then 0.25 *
             	// 60 = 15, then -01:15.
             	String strDate = new DecimalFormat("00").format(temp.intValue());
            	temp= temp -temp.intValue();
            	temp = temp *60;
            	strDate += ":" + new DecimalFormat("00").format(temp);
            	if (negative) {
            		strDate ="-"+strDate;
            	}
            	// Only unsigned zero is blanked, so a value rounding to zero shows as empty.
            	if (strDate.equals("00:00")) {
            		setText(null);
            	}else {
            		setText(strDate);
            	}
            	
            }
            
            
           // Selected cells keep the selection background set by the superclass.
           if (!isSelected) {
 			setBackground(color);
 		}
		return this;
   
    }
    

}
