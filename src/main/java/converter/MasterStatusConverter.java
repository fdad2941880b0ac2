package converter;

/**
 * Status of the master records: the same codes as the employment status, 'A' for Active and 'I'
 * for Inactive.
 */
public class MasterStatusConverter extends EmploymentStatusConverter {
}
