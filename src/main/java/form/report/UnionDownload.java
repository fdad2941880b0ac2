/*
 * Builds a pipe-delimited bank upload of net pay for the current period. Load queries each
 * employee's account number, net pay rounded to a whole number and name into the result table.
 * Download Files turns the table's rows, in their on-screen order, into a header line plus one
 * detail line per row, and writes them as Cp1252 text to a file named after the period end date in
 * a folder the user picks. Download reads only what the table holds, so Load must run first. The
 * static helpers pad values to fixed widths and build a 12-digit checksum from an account number
 * and an amount, using small 1-based string helpers.
 */
package form.report;

import common.Variables;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class UnionDownload extends BaseReport {

    /** Creates new form UnionDownload */
    public UnionDownload() {
        initComponents();
        // Runs after initComponents because the table and entity manager exist only once it has
        // created them; calling these first would hand null to BaseReport.
        setBaseTable(resultTable);
        setBaseEntityManager(entityManager);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Outside the GUI designer this opens a new EntityManager from the "PU" persistence unit;
        // at design time it stays null.
        entityManager = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("PU").createEntityManager();
        fileChooser = new javax.swing.JFileChooser();
        jScrollPane1 = new javax.swing.JScrollPane();
        resultTable = new control.ResultSetTable();
        loadButton = new javax.swing.JButton();
        downloadFilesButton = new javax.swing.JButton();

        fileChooser.setName("fileChooser"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Clicking a header re-sorts the view. Download reads rows by view index, so the file's
        // order and sequence numbers follow whatever sort is on screen.
        resultTable.setAutoCreateRowSorter(true);
        // Starts with no rows and no columns. If Download is used before Load, the file holds only
        // the header line.
        resultTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        resultTable.setName("resultTable"); // NOI18N
        jScrollPane1.setViewportView(resultTable);

        loadButton.setMnemonic('L');
        loadButton.setText("Load");
        loadButton.setName("loadButton"); // NOI18N
        loadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadButtonActionPerformed(evt);
            }
        });

        downloadFilesButton.setText("Download Files");
        downloadFilesButton.setName("downloadFilesButton"); // NOI18N
        downloadFilesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                downloadFilesButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 579, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(loadButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(downloadFilesButton)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(loadButton)
                    .addComponent(downloadFilesButton))
                .addGap(12, 12, 12)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void loadButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_loadButtonActionPerformed
        StringBuilder sb = new StringBuilder();
        sb.append(" SELECT BankAccountNo 'Account #' ");
        // Rounding then ceiling leaves a whole number, so the amount written later has zero cents;
        // a Net of 1234.56 becomes 1235.
        sb.append("       ,ceiling(round(Net)) 'Net' ");
        sb.append("       ,LastName ");
        sb.append("       ,FirstName ");
        sb.append("   FROM payroll ");
        sb.append("   JOIN employee ");
        sb.append("     ON employee.EmployeeCode = payroll.EmployeeCode ");
        // Only rows for the current period that have an account number and a positive net are
        // kept.
        sb.append("  WHERE PeriodID = " + Variables.getCurrentPeriod().getPeriodID());
        sb.append("  And BankAccountNo is not null");
        sb.append("  And Net > 0 ");
        // Sets the default sequence numbering in the file, unless the user re-sorts the table.
        sb.append("  Order by LastName, FirstName ");

        // Download reads columns 0 to 3 as account, net, last name and first name, so the SELECT
        // list must keep this order.
        resultTable.loadResultSet(getResultSet(sb.toString()));
        // Comes after loadResultSet because the empty model has no column 1 until the result set
        // fills it; the inherited amountRenderer only changes how Net is shown.
        resultTable.getColumnModel().getColumn(1).setCellRenderer(amountRenderer);
    }//GEN-LAST:event_loadButtonActionPerformed

    private void downloadFilesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_downloadFilesButtonActionPerformed
        StringBuilder employeeList = new StringBuilder();
        // The header holds H, a fixed sender field, today's date as MMddyyyy, and 1. Like every
        // line, it ends in CRLF.
        employeeList.append(
                "H" + "|SAMPLECO-PAYR|"
                +   new SimpleDateFormat("MMddyyyy").format(new Date())
                +   "|1"
                +   "\r\n");
        // One detail line per table row, with i+1 as the 1-based sequence. Account 123 with net
        // 1235 in the first row gives D|123|1|000000123500|ACCOUNT NAME: followed by the last
        // name, a space and the first name.
        for (int i = 0; i < resultTable.getRowCount(); i++) {
            // Amount in cents as 12 zero-padded digits: 1235 formats as "1235.00", removing the
            // point gives "123500", and %012d pads that to "000000123500". Because the digits are
            // parsed with Integer.valueOf, the cent value must fit an int.
            employeeList.append("D|"
                    + resultTable.getValueAt(i, 0)
                    + "|"
                    + (i+1)
                    + "|"
                    + String.format("%012d", Integer.valueOf(new DecimalFormat("0.00").format((resultTable.getValueAt(i, 1))).replace(".", "")))
                    + "|ACCOUNT NAME:"
                    + resultTable.getValueAt(i, 2)
                    + " "
                    + resultTable.getValueAt(i, 3)
                    + "\r\n");
        }

        try {
            // Set on each click because the same chooser is reused. Only a folder is picked; the
            // file name is generated.
            fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // A cancelled dialog writes nothing.
            if(fileChooser.showDialog(this, "Load File") == JFileChooser.APPROVE_OPTION) {
                try {
                    File file = fileChooser.getSelectedFile();
                    // The name is the current period's end date as MMddyyyy plus ".txt".
                    // Downloading the same period twice into one folder replaces the earlier file,
                    // since FileOutputStream truncates an existing file.
                    String writeFile =  file.getAbsolutePath() + "/"
                                + new SimpleDateFormat("MMddyyyy").format(Variables.getCurrentPeriod().getPeriodEnd())
                                + ".txt";

                    // PrintWriter does not throw on write errors, so the IOException handled below
                    // can only come from opening the file or looking up the charset name.
                    PrintWriter out = new PrintWriter(new BufferedWriter(
                                                      new OutputStreamWriter(
                                                      new FileOutputStream(writeFile), "Cp1252")));
                    out.print(employeeList.toString());
                    // Closing flushes the buffered writer; without it, the text could stay
                    // unwritten.
                    out.close();
                } catch(IOException e) {
                    JOptionPane.showMessageDialog(this, e.getMessage());
                }
            }
        } catch(Exception e) {
            // IO failures are shown in a dialog, while any other exception here is only printed to
            // standard output.
            System.out.println(e.getMessage());
        }
    }//GEN-LAST:event_downloadFilesButtonActionPerformed

    /**
     * Left-justifies s to a width of n and uppercases it, so ("abc", 5) gives "ABC  ". Longer
     * strings are kept whole, and n must be at least 1 for the format string to be valid.
     */
    public static String padRight(String s, int n) {
         return String.format("%1$-" + n + "s", s).toUpperCase();
    }

    public static String padRight(Double d, int n) {
         // Two decimals, left-justified, with no uppercasing: (5.5, 8) gives "5.50" followed by
         // four spaces.
         return String.format("%1$-" + n + "s", new DecimalFormat("0.00").format(d));
    }

    public static String padRightWithComma(Double d, int n) {
         // Like padRight for a Double but with thousands grouping: (1234.5, 10) gives "1,234.50"
         // followed by two spaces.
         return String.format("%1$-" + n + "s", new DecimalFormat("#,##0.00").format(d));
    }

    public static String padLeft(Double d, int n) {
         // Right-justified two decimals: (5.5, 6) gives "  5.50".
         return String.format("%1$" + n + "s", new DecimalFormat("0.00").format(d));
    }

    public static String padLeftWithComma(Double d, int n) {
         // Right-justified with grouping: (1234.5, 10) gives "  1,234.50".
         return String.format("%1$" + n + "s", new DecimalFormat("#,##0.00").format(d));
    }

    // Checksum over the padded account number and amount, split into eight 4-character groups
    public static String hash(String cAcctNo, String cAmount) {
        // Left-pads with zeros and keeps the last 19 characters, so a longer account loses its
        // leading characters. The amount is treated the same way to 13 characters, so the joined
        // string is always 32 characters.
        cAcctNo = Right(("0000000000000000000" + cAcctNo), 19);
        cAmount = Right(("0000000000000" + cAmount), 13);

        String cMyString = cAcctNo + cAmount;
        // Mid is 1-based, so the groups start at 1, 5, 9 and so on up to 29, and together they
        // cover all 32 characters.
        String cGrp1 = Mid(cMyString, 1, 4);
        String cGrp2 = Mid(cMyString, 5, 4);
        String cGrp3 = Mid(cMyString, 9, 4);
        String cGrp4 = Mid(cMyString, 13, 4);
        String cGrp5 = Mid(cMyString, 17, 4);
        String cGrp6 = Mid(cMyString, 21, 4);
        String cGrp7 = Mid(cMyString, 25, 4);
        String cGrp8 = Mid(cMyString, 29, 4);

        // Each character becomes its Cp1252 byte value as three digits, turning each group of four
        // into a 12-digit string: "0000" gives 048048048048 and "1234" gives 049050051052.
        String cGrpAsc1 = "";
        for(int i = 1; i <= 4; i++) {
            String cAsc = Right(("000" + Asc(Mid(cGrp1, i, 1))), 3);
            cGrpAsc1 = cGrpAsc1 + cAsc;
        }
        String cGrpAsc2 = "";
        for(int i = 1; i <= 4; i++) {
            String cAsc = Right(("000" + Asc(Mid(cGrp2, i, 1))), 3);
            cGrpAsc2 = cGrpAsc2 + cAsc;
        }
        String cGrpAsc3 = "";
        for(int i = 1; i <= 4; i++) {
            String cAsc = Right(("000" + Asc(Mid(cGrp3, i, 1))), 3);
            cGrpAsc3 = cGrpAsc3 + cAsc;
        }
        String cGrpAsc4 = "";
        for(int i = 1; i <= 4; i++) {
            String cAsc = Right(("000" + Asc(Mid(cGrp4, i, 1))), 3);
            cGrpAsc4 = cGrpAsc4 + cAsc;
        }
        String cGrpAsc5 = "";
        for(int i = 1; i <= 4; i++) {
            String cAsc = Right(("000" + Asc(Mid(cGrp5, i, 1))), 3);
            cGrpAsc5 = cGrpAsc5 + cAsc;
        }
        String cGrpAsc6 = "";
        for(int i = 1; i <= 4; i++) {
            String cAsc = Right(("000" + Asc(Mid(cGrp6, i, 1))), 3);
            cGrpAsc6 = cGrpAsc6 + cAsc;
        }
        String cGrpAsc7 = "";
        for(int i = 1; i <= 4; i++) {
            String cAsc = Right(("000" + Asc(Mid(cGrp7, i, 1))), 3);
            cGrpAsc7 = cGrpAsc7 + cAsc;
        }
        String cGrpAsc8 = "";
        for(int i = 1; i <= 4; i++) {
            String cAsc = Right(("000" + Asc(Mid(cGrp8, i, 1))), 3);
            cGrpAsc8 = cGrpAsc8 + cAsc;
        }
        
        // Weights cycle 1, 3, 7. From group 2 on, each product is also multiplied by the last
        // digit of the previous product, or by 1 when that digit is 0. For account 123 and amount
        // 4500, groups 1 and 2 are both "0000": product 1 is 48048048048, which ends in 8, so
        // product 2 is 48048048048 × 3 × 8 = 1153153153152.
        long cGrpProd1 = ((Val(cGrpAsc1) * 1) *   1);
        long cGrpProd2 = ((Val(cGrpAsc2) * 3) *   IIf((Val(Right(CStr(cGrpProd1), 1)) > 0), Val(Right(CStr(cGrpProd1), 1)), 1));
        long cGrpProd3 = ((Val(cGrpAsc3) * 7) *   IIf((Val(Right(CStr(cGrpProd2), 1)) > 0), Val(Right(CStr(cGrpProd2), 1)), 1));
        long cGrpProd4 = ((Val(cGrpAsc4) * 1) *   IIf((Val(Right(CStr(cGrpProd3), 1)) > 0), Val(Right(CStr(cGrpProd3), 1)), 1));
        long cGrpProd5 = ((Val(cGrpAsc5) * 3) *   IIf((Val(Right(CStr(cGrpProd4), 1)) > 0), Val(Right(CStr(cGrpProd4), 1)), 1));
        long cGrpProd6 = ((Val(cGrpAsc6) * 7) *   IIf((Val(Right(CStr(cGrpProd5), 1)) > 0), Val(Right(CStr(cGrpProd5), 1)), 1));
        long cGrpProd7 = ((Val(cGrpAsc7) * 1) *   IIf((Val(Right(CStr(cGrpProd6), 1)) > 0), Val(Right(CStr(cGrpProd6), 1)), 1));
        long cGrpProd8 = ((Val(cGrpAsc8) * 3) *   IIf((Val(Right(CStr(cGrpProd7), 1)) > 0), Val(Right(CStr(cGrpProd7), 1)), 1));
        
        // Each product is at most a 12-digit value times 7 times 9, so the sum of eight fits
        // easily in a long.
        long cProdSum = (cGrpProd1 + cGrpProd2 + cGrpProd3 + cGrpProd4 +
                cGrpProd5 + cGrpProd6 + cGrpProd7 + cGrpProd8);
        
        // Keeps the last 12 digits. With digit-only inputs, the sum is at least 26 × 48048048048,
        // which has 13 digits, so Right never runs short.
        return(Right(CStr(cProdSum), 12));
        
    }
    
    /**
     * Returns a 1-based substring of count characters: Mid("abcdef", 2, 3) is "bcd". A range past
     * the end throws StringIndexOutOfBoundsException.
     */
    public static String Mid(String val, int start, int count) {
        start--;
        return val.substring(start, start+count);
    }
    
    public static String Asc(String val) {
        // Concatenates the decimal value of every Cp1252 byte. The & 0xff keeps bytes above 127
        // positive, so é gives 233 rather than -23. A single character yields one to three digits,
        // which hash pads to three.
        byte[] bytes = val.getBytes(Charset.forName("Cp1252"));

        String result = "";
        for(byte b:bytes)
        {
          result = result+(b&0xff);
        }
        return result;
    }
    
    public static String Right(String val, int length) {
        // Returns the last length characters: Right("00012", 3) is "012". A length greater than
        // val.length() throws.
        return(val.substring(val.length() - length));
    }
    
    public static long Val(String val) {
        // Parses a base-10 long, allowing leading zeros, so "048048048048" gives 48048048048.
        // Characters other than digits and one leading sign throw NumberFormatException.
        return(Long.parseLong(val));
    }
    
    public static long IIf(boolean condition, long a, long b) {
        // As with any Java call, the caller has already evaluated both a and b before one is
        // chosen.
        return(((condition) ? a : b));
    }

    public static String CStr(Long value) {
        // Takes a boxed Long, so the long values in hash are autoboxed. The result is the plain
        // decimal digits, with a minus sign for negatives.
        return value.toString();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton downloadFilesButton;
    private javax.persistence.EntityManager entityManager;
    private javax.swing.JFileChooser fileChooser;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton loadButton;
    /**
     * Its view's row and column order is exactly what Download writes.
     */
    private control.ResultSetTable resultTable;
    // End of variables declaration//GEN-END:variables

}
