package renderer;

/**
 * Shows a number right-aligned as a whole quantity, such as 1,234.
 */
public class QuantityRenderer extends AmountRenderer {

    public QuantityRenderer() {
        super("#,##0");
    }
}
