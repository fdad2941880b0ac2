/*
 * Builds a bank transmittal for the current payroll period. The Load button queries each
 * employee's account number, names and net pay into resultTable. Download Files turns the rows
 * shown there into pipe-delimited lines and writes them in the Cp1252 encoding to a text file,
 * named after the period end date, in a directory the user picks. The table is the only link
 * between the two buttons, so downloading before any load writes an empty file. The static helpers
 * provide string and number functions with 1-based positions, which hash uses to turn an account
 * number and an amount into a 12-digit check string.
 */
package form.report;

import common.Variables;

import control.ResultSetTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

public class BankTransmittal extends BaseReport {
	private JButton downloadFilesButton;
	private EntityManager entityManager;
	private JFileChooser fileChooser;
	private JScrollPane jScrollPane1;
	private JButton loadButton;
	private ResultSetTable resultTable;

	/**
	 * initComponents must run first because it creates resultTable and entityManager; the two
	 * base-class setters would otherwise receive null.
	 */
	public BankTransmittal() {
		initComponents();
		setBaseTable(resultTable);
		setBaseEntityManager(entityManager);
	}

	private void initComponents() {
		// In a GUI builder at design time no persistence unit is opened and entityManager stays
		// null; at run time every new form builds its own factory from the unit named PU.
		entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
		fileChooser = new JFileChooser();
		jScrollPane1 = new JScrollPane();
		resultTable = new ResultSetTable();
		loadButton = new JButton();
		downloadFilesButton = new JButton();

		fileChooser.setName("fileChooser"); // NOI18N

		jScrollPane1.setName("jScrollPane1"); // NOI18N

		resultTable.setAutoCreateRowSorter(true);
		// Starts with zero rows and zero columns, so until Load runs the download loop has nothing
		// to write.
		resultTable.setModel(new DefaultTableModel(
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
		loadButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				loadButtonActionPerformed(evt);
			}
		});

		downloadFilesButton.setText("Download Files");
		downloadFilesButton.setName("downloadFilesButton"); // NOI18N
		downloadFilesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				downloadFilesButtonActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Puts the two buttons in a row above the scroll pane, and the scroll pane takes all extra
		// width and height.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 579, Short.MAX_VALUE)
						.addContainerGap())
					.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(loadButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(downloadFilesButton)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(loadButton)
					.addComponent(downloadFilesButton))
				.addGap(12, 12, 12)
				.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
				.addContainerGap())
		);

		pack();
	}

	/**
	 * Fetches one row per payroll record of the current period, joined to its employee, in the
	 * column order Account #, LastName, FirstName, Net; the download handler reads cells by these
	 * indexes.
	 */
	private void loadButtonActionPerformed(ActionEvent evt) {
              StringBuilder sb = new StringBuilder();

              // IFNULL turns a missing bank account into an empty string, so the downloaded line
              // gets an empty field rather than the text null that StringBuilder would append for
              // a null cell.
              sb.append(" SELECT IFNULL(BankAccountNo, '') 'Account #' ");
              sb.append("       ,LastName ");
              sb.append("       ,FirstName ");
              sb.append("       ,Net ");
              sb.append("   FROM payroll ");
              sb.append("   JOIN employee ");
              sb.append("     ON employee.EmployeeCode = payroll.EmployeeCode ");
              // The period id is read from Variables at click time and appended straight into the
              // SQL text, so after the current period changes, a new Load shows the new period.
              sb.append("  WHERE PeriodID = ").append(Variables.getCurrentPeriod().getPeriodID());

              resultTable.loadResultSet(getResultSet(sb.toString()));

              resultTable.getColumnModel().getColumn(3).setCellRenderer(amountRenderer);
	}

	/**
	 * Rows are read through the JTable view, so a sort applied by clicking a header also changes
	 * the order of the lines in the file.
	 */
	private void downloadFilesButtonActionPerformed(ActionEvent evt) {
              StringBuilder employeeList = new StringBuilder();

              for (int i = 0; i < resultTable.getRowCount(); i++)
              {
                  // Each line holds D, the account number from column 0, the 1-based row number, the
                  // net pay from column 3, then ACCOUNT NAME: followed by the first name, a space
                  // and the last name, with the fields separated by |.
                  employeeList.append("D|");
                  employeeList.append(resultTable.getValueAt(i, 0));
                  employeeList.append("|");
                  employeeList.append(i + 1);
                  employeeList.append("|");
                  employeeList.append(resultTable.getValueAt(i, 3));
                  employeeList.append("|");
                  employeeList.append("ACCOUNT NAME:");
                  employeeList.append(resultTable.getValueAt(i, 2));
                  employeeList.append(" ");
                  employeeList.append(resultTable.getValueAt(i, 1));

                  // CRLF line endings are written on every platform.
                  employeeList.append("\r\n");
              }

              try {
                  // Only a directory can be chosen; the file name inside it is built below.
                  fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                  int option = fileChooser.showDialog(this, "Load File");

                  // A cancelled dialog writes nothing.
                  if (option == JFileChooser.APPROVE_OPTION)
                  {
                      try
                      {
                          File file = fileChooser.getSelectedFile();

                          // The name is the current period's end date in MMddyyyy form plus .txt,
                          // so two downloads for the same period target the same file.
                          String writeFile = file.getAbsolutePath() + "/" + new SimpleDateFormat("MMddyyyy").format(Variables.getCurrentPeriod().getPeriodEnd()) + ".txt";

                          // FileOutputStream opens the file for overwrite, so an existing file
                          // with that name is replaced.
                          PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(writeFile), "Cp1252")));


                          out.print(employeeList.toString());

                          // Closing flushes the BufferedWriter; without it the buffered lines
                          // might never reach the file.
                          out.close();
                      }
                      catch (IOException e)
                      {
                          JOptionPane.showMessageDialog(this, e.getMessage());
                      }
                  }
              } catch (Exception e) {
                  // Any other failure is only printed to standard output, and no message is shown
                  // in the window.
                  System.out.println(e.getMessage());
              }



	}

    /**
     * Left-justifies s in a field at least n wide and upper-cases it, for example padRight("ab",
     * 5) gives "AB   "; longer strings are not cut, since the format width is only a minimum.
     */
    public static String padRight(String s, int n) {
     return String.format("%1$-" + n + "s", s).toUpperCase();
   }

   /**
    * Renders the number with exactly two decimals and no grouping, then pads on the right, for
    * example 5.5 with n 6 gives "5.50  ".
    */
   public static String padRight(Double d, int n) {
     return String.format("%1$-" + n + "s", new DecimalFormat("0.00").format(d));
   }

   /**
    * Same as above but with thousands separators taken from the default locale, so 1234.5 becomes
    * "1,234.50" before padding.
    */
   public static String padRightWithComma(Double d, int n) {
     return String.format("%1$-" + n + "s", new DecimalFormat("#,##0.00").format(d));
   }

   /**
    * Pads on the left instead, for example padLeft(5.5, 6) gives "  5.50"; rounding follows
    * DecimalFormat's default half-even mode.
    */
   public static String padLeft(Double d, int n) {
     return String.format("%1$" + n + "s", new DecimalFormat("0.00").format(d));
   }

   public static String padLeftWithComma(Double d, int n) {
     return String.format("%1$" + n + "s", new DecimalFormat("#,##0.00").format(d));
   }

    /**
     * Produces a 12-digit check value from an account number and an amount, both given as digit
     * strings.
     */
    public static String hash(String cAcctNo, String cAmount)
    {
        long  cGrpProd1, cGrpProd2, cGrpProd3, cGrpProd4, cGrpProd5, cGrpProd6, cGrpProd7, cGrpProd8;  // Contains product calculations for each 4-digit group.
        long  cProdSum;         // Contains the total product calculation.
        String cGrpAsc1 = "";
        String cGrpAsc2 = "";
        String cGrpAsc3 = "";
        String cGrpAsc4 = "";
        String cGrpAsc5 = "";
        String cGrpAsc6 = "";
        String cGrpAsc7 = "";
        String cGrpAsc8 = "";

        // Pads with leading zeros to 19 and 13 characters; longer inputs keep only their last 19
        // or 13 characters, so the joined string is always exactly 32 characters.
        cAcctNo = Right("0000000000000000000" + cAcctNo, 19);
        cAmount = Right("0000000000000" + cAmount, 13);
        String cMyString = cAcctNo + cAmount;

        /* PARTITION THE CONCATENATED ACCOUNT NUMBER-AMOUNT STRING (32 CHARACTERS) INTO 8 4-CHAR GROUPS */
        String cGrp1 = Mid(cMyString, 1, 4);
        String cGrp2 = Mid(cMyString, 5, 4);
        String cGrp3 = Mid(cMyString, 9, 4);
        String cGrp4 = Mid(cMyString, 13, 4);
        String cGrp5 = Mid(cMyString, 17, 4);
        String cGrp6 = Mid(cMyString, 21, 4);
        String cGrp7 = Mid(cMyString, 25, 4);
        String cGrp8 = Mid(cMyString, 29, 4);

        /* GET ASCII VALUE FOR EACH CHARACTER IN EACH GROUP */
        for (int i = 1; i <= 4; i++)
        {
            // Each character becomes its three-digit Cp1252 code, so each four-character group
            // yields 12 digits; for example "0001" becomes 048048048049.
            String cAsc =  Right("000" + Asc(Mid(cGrp1, i, 1)), 3);
            cGrpAsc1 = cGrpAsc1 + cAsc;
        }

        for (int i = 1; i <= 4; i++)
        {
            String cAsc = Right("000" + Asc(Mid(cGrp2, i, 1)), 3);
            cGrpAsc2 = cGrpAsc2 + cAsc;
        }

        for (int i = 1; i <= 4; i++)
        {
            String cAsc = Right("000" + Asc(Mid(cGrp3, i, 1)), 3);
            cGrpAsc3 = cGrpAsc3 + cAsc;
        }

        for (int i = 1; i <= 4; i++)
        {
            String cAsc = Right("000" + Asc(Mid(cGrp4, i, 1)), 3);
            cGrpAsc4 = cGrpAsc4 + cAsc;
        }

        for (int i = 1; i <= 4; i++)
        {
            String cAsc = Right("000" + Asc(Mid(cGrp5, i, 1)), 3);
            cGrpAsc5 = cGrpAsc5 + cAsc;
        }

        for (int i = 1; i <= 4; i++)
        {
            String cAsc = Right("000" + Asc(Mid(cGrp6, i, 1)), 3);
            cGrpAsc6 = cGrpAsc6 + cAsc;
        }

        for (int i = 1; i <= 4; i++)
        {
            String cAsc = Right("000" + Asc(Mid(cGrp7, i, 1)), 3);
            cGrpAsc7 = cGrpAsc7 + cAsc;
        }

        for (int i = 1; i <= 4; i++)
        {
           String cAsc = Right("000" + Asc(Mid(cGrp8, i, 1)), 3);
           cGrpAsc8 = cGrpAsc8 + cAsc;
        }

        // The weights cycle 1, 3, 7, and each later product is also multiplied by the last digit
        // of the previous product, or by 1 when that digit is 0. For example, if cGrpProd1 is
        // 48048048049 its last digit is 9, so cGrpProd2 is Val(cGrpAsc2) times 3 times 9. Every
        // product stays far inside long range.
        cGrpProd1 = Val(cGrpAsc1) * 1 * 1;
        cGrpProd2 = Val(cGrpAsc2) * 3 * IIf (Val(Right(CStr(cGrpProd1),1)) > 0, Val(Right(CStr(cGrpProd1), 1)), 1);
        cGrpProd3 = Val(cGrpAsc3) * 7 * IIf (Val(Right(CStr(cGrpProd2),1)) > 0, Val(Right(CStr(cGrpProd2), 1)), 1);
        cGrpProd4 = Val(cGrpAsc4) * 1 * IIf (Val(Right(CStr(cGrpProd3),1)) > 0, Val(Right(CStr(cGrpProd3), 1)), 1);
        cGrpProd5 = Val(cGrpAsc5) * 3 * IIf (Val(Right(CStr(cGrpProd4),1)) > 0, Val(Right(CStr(cGrpProd4), 1)), 1);
        cGrpProd6 = Val(cGrpAsc6) * 7 * IIf (Val(Right(CStr(cGrpProd5),1)) > 0, Val(Right(CStr(cGrpProd5), 1)), 1);
        cGrpProd7 = Val(cGrpAsc7) * 1 * IIf (Val(Right(CStr(cGrpProd6),1)) > 0, Val(Right(CStr(cGrpProd6), 1)), 1);
        cGrpProd8 = Val(cGrpAsc8) * 3 * IIf (Val(Right(CStr(cGrpProd7),1)) > 0, Val(Right(CStr(cGrpProd7), 1)), 1);

        // With digit input the second product alone is at least 144144144144, so the sum always
        // has 12 or more digits and Right keeps its last 12.
        cProdSum = cGrpProd1 + cGrpProd2 + cGrpProd3 + cGrpProd4 + cGrpProd5 + cGrpProd6 + cGrpProd7 + cGrpProd8;
        return Right(CStr(cProdSum), 12);
    }

   /**
    * Takes count characters starting at the 1-based position start, for example Mid("abcd", 2, 2)
    * gives "bc"; a range that runs past the end throws StringIndexOutOfBoundsException.
    */
   public static String Mid(String val, int start, int count) {
       start--;

       return val.substring(start, start + count);
   }

   /**
    * Encodes the text in Cp1252 and joins the unsigned byte values as unpadded decimal text, for
    * example "0" gives "48"; masking with 0xFF keeps bytes above 127 positive.
    */
   public static String Asc(String val) {
       byte bytes[] = val.getBytes(Charset.forName("Cp1252"));
       String result = "";

       for (byte b: bytes)
        result += Integer.toString(b & 0xFF);

       return result;
   }

   /**
    * Returns the last length characters; val must be at least that long or substring throws.
    */
   public static String Right(String val, int length) {
        return val.substring(val.length() - length);
   }

   /**
    * Throws NumberFormatException for anything other than an optional sign followed by digits.
    */
   public static long Val(String val) {
       return Long.parseLong(val);
   }

   /**
    * Both a and b are already evaluated by the caller, unlike with the ?: operator.
    */
   public static long IIf(boolean condition, long a, long b) {
       long result = b;

       if (condition)
           result = a;

       return result;
   }

   /**
    * Takes a boxed Long, so long arguments are autoboxed, and a null argument throws
    * NullPointerException.
    */
   public static String CStr(Long value) {
       return value.toString();
   }
}
