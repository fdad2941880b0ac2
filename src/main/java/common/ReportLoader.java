/*
 * Fills compiled JasperReports templates found under the classpath folder "report/" and delivers
 * the result in one of four ways: the on-screen viewer, a PDF or XLSX file in the temp directory
 * that is then opened through the Windows command shell, or plain text sent to the default
 * printer. Data comes either from a Swing TableModel or from the JDBC connection unwrapped from a
 * JPA EntityManager. On the EntityManager path a transaction is begun when none is active and
 * rolled back afterwards, leaving any caller's transaction untouched. The public show methods
 * build a parameter map, choose a report name and hand both to the private loaders, which add
 * entries of their own to that same map before filling. A page limit can swap the template for
 * "<name>Full.jasper" when the first fill runs past it.
 */
package common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.RoundingMode;
import java.sql.Connection;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.table.TableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.engine.export.JRTextExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.engine.util.DefaultFormatFactory;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimpleXlsxReportConfiguration;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Holds no state; every member is static, so all calls share only the caller's EntityManager and
 * the parameter maps passed in.
 */
public class ReportLoader {

    /**
     * Fills the report from the rows and columns of the given table model with an empty parameter
     * map, then shows it in the viewer.
     */
    public static void loadReport(String reportName, TableModel model) throws JRException {
        // The template is read from the system class loader's resources, e.g. reportName "RawLogs"
        // resolves to "report/RawLogs.jasper".
        JasperReport jasperReport = (JasperReport) JRLoader.loadObject(ClassLoader.getSystemResourceAsStream("report/" + reportName + ".jasper"));
        // JRTableModelDataSource feeds each table row as a record and matches report fields to the
        // model's column names.
        JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, new HashMap(), new JRTableModelDataSource(model));
        // The false argument is exitOnClose, so closing the viewer window disposes it without
        // ending the application.
        JasperViewer.viewReport(jasperPrint, false);
    }

    /**
     * Passes a page limit of 0, which fails the pages > 0 test in the next overload, so the "Full"
     * template is never considered from this entry.
     */
    private static void loadReport(String reportName, HashMap map, EntityManager entityManager) throws JRException {
        loadReport(reportName, map, entityManager, 0);
    }

    /**
     * When pages is positive and the first fill yields more pages than that, the report is filled
     * a second time from "<name>Full.jasper" with the same map. Example: pages 2 and a 3-page fill
     * switch to the Full template; a 2-page fill keeps the first result.
     */
    private static void loadReport(String reportName, HashMap map, EntityManager entityManager, int pages) throws JRException {
        // This writes into the caller's map, so a map reused for a later call still carries this
        // entry and the format factory added below.
        map.put("SUBREPORT_DIR", "report/");
        
        // Only this loader installs the rounding factory; the PDF, Excel and text loaders fill
        // with whatever number formats the map already supplies.
        try {
            //Create a factory to HALF_UP the decimals.
            DefaultFormatFactory factory = new DefaultFormatFactory() {
                @Override
                public NumberFormat createNumberFormat(String pattern, Locale locale) {
                    // The default factory builds the format from the report's pattern and locale;
                    // only its rounding mode is changed. With HALF_UP and pattern "#,##0.00",
                    // 2.345 shows as 2.35 and 2.344 as 2.34.
                    NumberFormat format = super.createNumberFormat(pattern, locale);
                    // A null format is returned unchanged, so the null test keeps setRoundingMode
                    // from throwing.
                    if(format != null){
                        format.setRoundingMode(RoundingMode.HALF_UP);
                    }
                    return format;
                }
            };
            //Pass the factory in the parameters.
            map.put("REPORT_FORMAT_FACTORY", factory);
        } catch (Exception e){
            System.out.println(e.getMessage());
        }        

        // Records whether this call opened the transaction, so the finally block rolls back only
        // what it began and never a transaction the caller already had active.
        boolean beganTransaction = false;
        if (!entityManager.getTransaction().isActive()) {
            entityManager.getTransaction().begin();
            beganTransaction = true;
        }
        try {
            JasperReport jasperReport = (JasperReport) JRLoader.loadObject(ClassLoader.getSystemResourceAsStream("report/" + reportName + ".jasper"));
            // The compiled report runs its own queries on the JDBC connection behind the
            // EntityManager, so it reads through the same connection the transaction was begun on.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, map, entityManager.unwrap(Connection.class));
            if (pages > 0) {
                if (jasperPrint.getPages().size() > pages) {
                    // Requires a second compiled template named with a "Full" suffix next to the
                    // first one, e.g. "report/PayrollRegisterFull.jasper".
                    jasperReport = (JasperReport) JRLoader.loadObject(ClassLoader.getSystemResourceAsStream("report/" + reportName + "Full.jasper"));                
                    jasperPrint = JasperFillManager.fillReport(jasperReport, map, entityManager.unwrap(Connection.class));
                }
            }        
            // viewReport shows the window and returns, so the finally block runs once the report
            // is already filled and on screen.
            JasperViewer.viewReport(jasperPrint, false);
        } finally {
            if (beganTransaction) {
                // The report only reads, so the transaction this method began is rolled back rather
                // than committed, also when the fill or the viewer throws.
                entityManager.getTransaction().rollback();
            }
        }
    }
    
    /**
     * Unlike the EntityManager overloads it adds nothing to the map and opens no transaction;
     * fields come only from the table model's columns and parameters only from the map as passed.
     */
    private static void loadReport(String reportName, HashMap map, TableModel model) throws JRException {        
        JasperReport jasperReport = (JasperReport) JRLoader.loadObject(ClassLoader.getSystemResourceAsStream("report/" + reportName + ".jasper"));
        JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, map, new JRTableModelDataSource(model));
        JasperViewer.viewReport(jasperPrint, false);
    }
    
    /**
     * Passes -1, which neither the pages == 0 adjustment nor the pages > 0 test matches, so the
     * normal template is always kept.
     */
    public static void loadReportAsPDF(String reportName, HashMap map, EntityManager entityManager) throws JRException{
        loadReportAsPDF(reportName, map, entityManager, -1);
    }
    
    /**
     * Same fill and page-limit rules as the viewer loader, except that a limit of 0 is raised to 1
     * and no number-format factory is installed.
     */
    private static void loadReportAsPDF(String reportName, HashMap map, EntityManager entityManager, int pages) throws JRException {
        map.put("SUBREPORT_DIR", "report/");
        // The PDF is written to the system temp directory under the report name and a token of its
        // own, so a viewer that still has an earlier run's file open does not stop the write.
        String temp = System.getProperty("java.io.tmpdir");
        String token = UUID.randomUUID().toString();
        
        boolean beganTransaction = false;
        if (!entityManager.getTransaction().isActive()) {
            entityManager.getTransaction().begin();
            beganTransaction = true;
        }
                
        // Treats a limit of 0 as one page, so a 0 here still switches to the Full template once
        // the fill has 2 or more pages.
        if (pages == 0) {
            pages++;
        }
        
        try {
            JasperReport jasperReport = (JasperReport) JRLoader.loadObject(ClassLoader.getSystemResourceAsStream("report/" + reportName + ".jasper"));
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, map, entityManager.unwrap(Connection.class));
            if (pages > 0) {
                if (jasperPrint.getPages().size() > pages) {
                    jasperReport = (JasperReport) JRLoader.loadObject(ClassLoader.getSystemResourceAsStream("report/" + reportName + "Full.jasper"));                
                    jasperPrint = JasperFillManager.fillReport(jasperReport, map, entityManager.unwrap(Connection.class));
                }
            }
            // Writes to "<tmpdir>/<reportName><uuid>.pdf"; nothing in this class deletes these
            // files afterwards.
            JasperExportManager.exportReportToPdfFile(jasperPrint, temp + "/" + reportName + token + ".pdf");

            //open pdf file
            try {
                // The second argument is one string that cmd splits itself; "start" opens the file
                // in whatever program Windows has associated with .pdf, and start() returns
                // without waiting for that program.
                new ProcessBuilder("cmd", "/c start " + temp + "/" + reportName + token + ".pdf").start();
            } catch (IOException ex) {
                // A failure to launch the shell is caught here, so the method returns normally
                // with the PDF left on disk.
                ex.getMessage();
            }
        } finally {
            if (beganTransaction) {
                entityManager.getTransaction().rollback();
            }
        }
    }
    
    /**
     * Passes -1, so like the PDF entry it always exports from the normal template.
     */
    public static void loadReportAsExcel(String reportName, HashMap map, EntityManager entityManager) throws JRException{
        loadReportAsExcel(reportName, map, entityManager, -1);
    }
    
    /**
     * Same transaction, page-limit and file-naming rules as the PDF loader; only the export format
     * and the extension differ.
     */
    private static void loadReportAsExcel(String reportName, HashMap map, EntityManager entityManager, int pages) throws JRException {       
        map.put("SUBREPORT_DIR", "report/");
        // The workbook path is built from this directory, the report name and the token, e.g.
        // "<tmpdir>/PayrollRegister<uuid>.xlsx".
        String temp = System.getProperty("java.io.tmpdir");

        // to add uniqueness in filename
        String token = UUID.randomUUID().toString();
         
        boolean beganTransaction = false;
        if (!entityManager.getTransaction().isActive()) {
            entityManager.getTransaction().begin();
            beganTransaction = true;
        }
                
        // As in the PDF loader, a limit of 0 means one page.
        if (pages == 0) {
            pages++;
        }
        
        try {
            JasperReport jasperReport = (JasperReport) JRLoader.loadObject(ClassLoader.getSystemResourceAsStream("report/" + reportName + ".jasper"));
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, map, entityManager.unwrap(Connection.class));
            if (pages > 0) {
                if (jasperPrint.getPages().size() > pages) {
                    jasperReport = (JasperReport) JRLoader.loadObject(ClassLoader.getSystemResourceAsStream("report/" + reportName + "Full.jasper"));                
                    jasperPrint = JasperFillManager.fillReport(jasperReport, map, entityManager.unwrap(Connection.class));
                }
            }
            
            // The exporter takes its input, output and configuration through separate setters, and
            // all three must be set before exportReport runs.
            JRXlsxExporter xlsxExporter = new JRXlsxExporter();
            xlsxExporter.setExporterInput(new SimpleExporterInput(jasperPrint));
            xlsxExporter.setExporterOutput(new SimpleOutputStreamExporterOutput(temp + "/" + reportName + token +".xlsx"));
            SimpleXlsxReportConfiguration xlsReportConfiguration = new SimpleXlsxReportConfiguration();
            // false puts every report page on a single sheet instead of starting a new sheet for
            // each page.
            xlsReportConfiguration.setOnePagePerSheet(false);
            // Keeps the blank rows the report layout leaves between bands, so the sheet mirrors
            // the printed spacing.
            xlsReportConfiguration.setRemoveEmptySpaceBetweenRows(false);        
            // Lets numeric and date cells be written as typed spreadsheet cells rather than as
            // text, so spreadsheet formulas can use them.
            xlsReportConfiguration.setDetectCellType(true);
            // Cells get no forced white fill and keep the spreadsheet's default background.
            xlsReportConfiguration.setWhitePageBackground(false);
            xlsxExporter.setConfiguration(xlsReportConfiguration);
            // The file is complete on disk before the shell opens it on the next step.
            xlsxExporter.exportReport();

            //open excel file
            try {
                // Opens the workbook in the program Windows associates with .xlsx; the call does
                // not wait for it, and a launch failure is caught just below.
                new ProcessBuilder("cmd", "/c start " + temp + "/" + reportName + token + ".xlsx").start();
            } catch (IOException ex) {
                ex.getMessage();
            }
        } finally {
            if (beganTransaction) {
                entityManager.getTransaction().rollback();
            }
        }
    }
    
     /**
      * This method prints the report as plain text straight to the default printer. Any exception,
      * including one from the fill, the export or printing, is caught and dropped; the transaction
      * begun here is rolled back all the same.
      */
     private static void printReportLX300(String reportName, HashMap map, EntityManager entityManager){
        // Declared before the try so the finally block can still see whether this call began the
        // transaction when a later step throws.
        boolean beganTransaction = false;
        try {
            if (!entityManager.getTransaction().isActive()) {
                entityManager.getTransaction().begin();
                beganTransaction = true;
            }

            // Unlike the other EntityManager loaders, this one adds neither SUBREPORT_DIR nor a
            // format factory, so the caller's map must already hold whatever the template needs.
            JasperReport jasperReport = (JasperReport) JRLoader.loadObject(ClassLoader.getSystemResourceAsStream("report/" + reportName + ".jasper"));
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, map, entityManager.unwrap(Connection.class));

            // The temp file is deleted by printFile once the print job has been submitted. If
            // export or printing throws, the file stays behind.
            File file = File.createTempFile("temp", ".txt");

            JRTextExporter exporter = new JRTextExporter();
            exporter.setParameter(JRTextExporterParameter.JASPER_PRINT, jasperPrint);
            exporter.setParameter(JRTextExporterParameter.OUTPUT_FILE, file);
            // The text exporter lays a character grid over the page, one character per cell of
            // this width and of the height on the next line; a smaller width gives more columns
            // per line, e.g. a page 595 wide at width 5 yields 119 columns.
            exporter.setParameter(JRTextExporterParameter.CHARACTER_WIDTH, Float.valueOf("5"));
            exporter.setParameter(JRTextExporterParameter.CHARACTER_HEIGHT, Float.valueOf("17"));
            exporter.exportReport();

            // Printing happens only after exportReport has fully written the file.
            printFile(file);
        } catch (Exception e) {
        } finally {
            if (beganTransaction) {
                entityManager.getTransaction().rollback();
            }
        }
    }
    
    /**
     * Sends the file's bytes to the default print service as one print job, then deletes the file.
     */
    private static void printFile(File file) throws PrintException, FileNotFoundException {
        // AUTOSENSE leaves it to the print service to detect the document type from the stream
        // itself.
        DocFlavor flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
        // An empty attribute set, so copies, media and similar settings are the printer's
        // defaults.
        PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();

        PrintService printService = PrintServiceLookup.lookupDefaultPrintService();
        DocPrintJob job = printService.createPrintJob();
        FileInputStream fis = new FileInputStream(file);
        // The null argument means the document carries no attributes of its own.
        Doc doc = new SimpleDoc(fis, flavor, null);
        job.print(doc, pras);

        // Runs only when print returns without throwing; print submits the job and this step
        // follows at once.
        file.delete();
    }
    
    //-------------------------Calling of Reports------------------------------
    
    public static void showGenericAsPDF(String reportName, HashMap map, EntityManager entityManager){
        // Calls the same loader as showGenericPDF with the same arguments, so both produce
        // identical output.
        try {            
            loadReportAsPDF(reportName, map,entityManager);
        } catch (JRException e) {
            e.getMessage();
        }
    }
    
    /**
     * Opens the named report in the viewer with the caller's map, which the loader extends with
     * SUBREPORT_DIR and the rounding format factory.
     */
    public static void showGeneric(String reportName, HashMap map, EntityManager entityManager) {
        try {            
            loadReport(reportName, map,entityManager);
        } catch (JRException e) {
            e.getMessage();            
            System.out.println(e);
        }
    }
    
    /**
     * A fresh map per call means no parameters from an earlier call carry over.
     */
    public static void showGeneric(String reportName, EntityManager entityManager) {
        showGeneric(reportName, new HashMap(), entityManager);
    }
    
    /**
     * Exports the named report as a PDF and opens it; a JRException from the fill or export stops
     * here and does not reach the caller.
     */
    public static void showGenericPDF(String reportName, HashMap map, EntityManager entityManager){
        try {            
            loadReportAsPDF(reportName, map,entityManager);
        } catch (JRException e) {
            e.getMessage();
        }
    }
    
    /**
     * A fresh map per call keeps entries the loader adds from leaking into other calls.
     */
    public static void showGenericPDF(String reportName, EntityManager entityManager){
        showGenericPDF(reportName, new HashMap(), entityManager);
    }
    
    /**
     * The map keys must match, by exact case, the parameter names declared in the compiled
     * template; this one expects "Period", while the other payslips use "PeriodID".
     */
    public static void showPayslip(String payrollNo, Integer period, Date fromDate, Date toDate, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("PayrollNo", payrollNo);
            map.put("Period", period);
            map.put("fromDate", fromDate);
            map.put("toDate", toDate);                        
            loadReport("Payslip_1", map, entityManager);
        }catch(JRException e){
            System.out.println(e.getMessage());
        }
    }
    
    /**
     * The PositionCode argument is stored under the key "SectionCode", which is the name this
     * template reads.
     */
    public static void showPayslip1(String payrollNo, Integer period, String PositionCode, EntityManager entityManager) {
        try {
            HashMap map = new HashMap();
            map.put("PayrollNo", payrollNo);
            map.put("PeriodID", period);
            map.put("SectionCode", PositionCode);

            loadReport("NewPayslip", map, entityManager);
        } catch (JRException e) {
            e.getMessage();
        }
    }
    
    /**
     * Fills the template from the period and position code alone, with no employee filter.
     */
    public static void showAllowancePayslip(Integer period, String PositionCode, EntityManager entityManager) {
        try {           
            HashMap map = new HashMap();           
            map.put("PeriodID", period);
            map.put("PositionCode", PositionCode);

            loadReport("AllowancePayslip", map, entityManager);
        } catch (JRException e) {
            e.getMessage();
        }
    }
    
    /**
     * Takes the same two parameters as showAllowancePayslip but fills a different template.
     */
    public static void showAllowanceReport(Integer period, String PositionCode, EntityManager entityManager) {
        try {           
            HashMap map = new HashMap();           
            map.put("PeriodID", period);
            map.put("PositionCode", PositionCode);

            loadReport("AllowanceReport", map, entityManager);
        } catch (JRException e) {
            e.getMessage();
        }
    }
    
    /**
     * Fills the template for one payroll number and period.
     */
    public static void showPayslip2(String payrollNo, Integer period, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("PayrollNo", payrollNo);
            map.put("PeriodID", period);
            
            loadReport("Payslip2", map, entityManager);
        }catch(JRException e){
            e.getMessage();            
        }
    }
    
    /**
     * Date parameters go into the map as java.util.Date objects, as the report's parameter types
     * expect.
     */
    public static void showEmployeeShiftReport(Date StartDate, Date EndDate, EntityManager entityManager){
        try{
            HashMap map = new HashMap();            
            map.put("StartDate", StartDate);
            map.put("EndDate", EndDate);
            
            loadReport("EmployeeShiftReport", map, entityManager);
        }catch(JRException e){
            e.getMessage();            
        }
    }
    
    
    /**
     * The "user" entry is the text of LoginInfo.getUser(), which must be non-null here or toString
     * throws a NullPointerException that the JRException catch does not handle.
     */
    public static void showPayrollRegister(int periodID, String SectionCode, String EmployeeCode,String user, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("periodID", periodID);
            map.put("SectionCode", SectionCode);
            map.put("EmployeeCode", EmployeeCode);
            // The map is filled before loadReportAsPDF runs, and that loader adds SUBREPORT_DIR to
            // the same map.
            map.put("user", LoginInfo.getUser().toString());
            
            loadReportAsPDF("PayrollRegister", map, entityManager);
        }catch(JRException e){
            e.getMessage();            
        }
    }
    
    /**
     * Besides the keys used by showPayrollRegister, this template also receives "DepartmentCode".
     */
    public static void showPayrollRegisterForUnihome(int periodID, String SectionCode,String DepartmentCode, String EmployeeCode,String user, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("periodID", periodID);
            map.put("SectionCode", SectionCode);
            map.put("DepartmentCode", DepartmentCode);
            map.put("EmployeeCode", EmployeeCode);
            map.put("user", LoginInfo.getUser().toString());
            
            loadReportAsPDF("PayrollRegister_Unihome", map, entityManager);
        }catch(JRException e){
            e.getMessage();            
        }
    }
    
    /**
     * Takes the same map keys as showPayrollRegister but fills a different template.
     */
    public static void showPayrollRegisterForAmericanMaster(int periodID, String SectionCode, String EmployeeCode, String user, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("periodID", periodID);
            map.put("SectionCode", SectionCode);
            map.put("EmployeeCode", EmployeeCode);
            map.put("user", LoginInfo.getUser().toString());
            
            loadReportAsPDF("PayrollRegister_AmericanMaster", map, entityManager);
        }catch(JRException e){
            e.getMessage();            
        }
    }
    
    /**
     * Builds the same map as the PDF payroll register and picks the template from the section
     * code.
     */
    public static void showPayrollRegisterAsExcel(int periodID, String SectionCode, String EmployeeCode, String user, EntityManager entityManager) {
        try {
            HashMap map = new HashMap();
            map.put("periodID", periodID);
            map.put("SectionCode", SectionCode);
            map.put("EmployeeCode", EmployeeCode);
            map.put("user", LoginInfo.getUser().toString());
            // The tests run in order and use substring matches, so a code containing both "LSM"
            // and "UH" takes the first branch; any other code, including an empty one, takes the
            // last. SectionCode must be non-null.
            if (SectionCode.contains("LSM")) {
                loadReportAsExcel("PayrollRegister", map, entityManager);
            } else if (SectionCode.contains("UH")) {
                // Report generated only for Unihome Department
                loadReportAsExcel("PayrollRegister_Unihome", map, entityManager);
            } else {
                loadReportAsExcel("PayrollRegister_AmericanMaster", map, entityManager);
            }
        } catch (JRException e) {
            e.getMessage();
        }
    }
    
    /**
     * Prints the exception through System.out rather than only reading its message.
     */
    public static void showEmployeeInfo(String employeeCode, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("employeeCode", employeeCode);
            
            loadReport("EmployeeInfo", map, entityManager);
        }catch(JRException e){
            System.out.println(e);
        }
    }
    
     /**
      * Fills the template for one period and position code.
      */
     public static void showBankTransmittalBPI(int periodID, String PositionCode, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("periodID", periodID);
            map.put("PositionCode", PositionCode);
            
            loadReport("BankTransmittalBPI", map, entityManager);
        }catch(JRException e){
            e.getMessage();            
        }
    }
    
    /**
     * YearMonth is passed as text exactly as received; its format is whatever the template's query
     * expects.
     */
    public static void showSSSContribution(String YearMonth, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("YearMonth", YearMonth);
            
            loadReport("SSSContribution", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    /**
     * Takes the same YearMonth parameter as showSSSContribution but fills a different template.
     */
    public static void showSSSContribution_2(String YearMonth, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("YearMonth", YearMonth);
            
            loadReport("SSSContribution_LH", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showSSSperDepartment(String YearMonth, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("YearMonth", YearMonth);
            
            loadReport("SSSperDepartment", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showPhilhealthContribution(String YearMonth, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("YearMonth", YearMonth);
            
            loadReport("PhilhealthContribution", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showPhilhealthPerDepartment(String YearMonth, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("YearMonth", YearMonth);
            
            loadReport("PhilhealthPerDepartment", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showPagibigContribution(String YearMonth, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("YearMonth", YearMonth);
            
            loadReport("PagibigContribution", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showPagibigPerDepartment(String YearMonth, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("YearMonth", YearMonth);
            
            loadReport("PagibigPerDepartment", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showWithholdingTax(String YearMonth, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("YearMonth", YearMonth);
            
            loadReport("WithholdingTax", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    /**
     * The date keys here begin with lower case ("startDate", "endDate"), unlike the other
     * attendance reports, and must match this template's parameter names exactly.
     */
    public static void showDailyAttendanceReport(Date StartDate, Date EndDate, String sectionCode, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("startDate", StartDate);
            map.put("endDate", EndDate);
            // The section code goes in under the key "Section".
            map.put("Section", sectionCode);
            
            loadReport("DailyAttendanceReport", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showTardinessReport(Date StartDate, Date EndDate, EntityManager entityManager){
        try{
            HashMap map = new HashMap();            
            map.put("StartDate", StartDate);
            map.put("EndDate", EndDate);
            
            loadReport("Tardiness", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showRawLogs(Date StartDate, Date EndDate, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("StartDate", StartDate);
            map.put("EndDate", EndDate);
            
            loadReport("RawLogs", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showAbsencesWithoutLeave(Date StartDate, Date EndDate, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("StartDate", StartDate);
            map.put("EndDate", EndDate);
            
            loadReport("AbsencesWithoutLeave", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    public static void showDTRAdjustment(Date StartDate, Date EndDate, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("StartDate", StartDate);
            map.put("EndDate", EndDate);
            
            loadReport("DTRAdjustment", map, entityManager);
        }catch(JRException e){
            e.getMessage();          
        }
    }
    
    /**
     * The int argument is autoboxed to Integer when stored, and that is the type the report
     * receives.
     */
    public static void showSummarySalary(int periodID, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("periodID", periodID);
            
            loadReport("SummarySalary", map, entityManager);
        }catch(JRException e){
            e.getMessage();
        }
    }
    
    public static void showPayrollHistory(String employeeCode, EntityManager entityManager){
        try{
            HashMap map = new HashMap();            
            map.put("EmployeeCode", employeeCode);
            
            loadReport("PayrollReports", map, entityManager);
        }catch(JRException e){
            e.getMessage();
        }
    }
    
    /**
     * Fills the template for one period and one section code.
     */
    public static void showAdjustmentReport(Integer period, String SectionCode, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("PeriodID", period);
            map.put("SectionCode", SectionCode);
            
            loadReport("AdjustmentReport", map, entityManager);
        }catch(JRException e){
            e.getMessage();
        }
    }
    
    public static void showThirteenMonthReport(String SectionCode, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("SectionCode", SectionCode);
            
            loadReport("ThirteenMonthReport", map, entityManager);
        }catch(JRException e){
            e.getMessage();
        }
    }
    
    /**
     * Fills the form for a single adjustment record, selected by its numeric id.
     */
    public static void showSalaryDeduction(int adjustmentID, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("adjustmentID", adjustmentID);
            
            loadReport("SalaryDeductionForm", map, entityManager);
        }catch(JRException e){
            System.out.println(e);
        }
    }
    
    /**
     * Fills the template named "ID" for a single employee, keyed by "employeeCode".
     */
    public static void showID(String employeeCode, EntityManager entityManager){
        try{
            HashMap map = new HashMap();
            map.put("employeeCode", employeeCode);
            
            loadReport("ID", map, entityManager);
        }catch(JRException e){
            e.getMessage();
        }
    }
}
