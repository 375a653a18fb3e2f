/*
 * Holds one int constant, dimenA, with the value 0x7f050000.
 */
package unnamed;

/**
 * <p>Resource ids.</p>
 *
 */
public final class DimenIds
{
   public static final int dimenA = 0x7f050000;

}
