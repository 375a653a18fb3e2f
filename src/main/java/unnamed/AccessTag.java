package unnamed;

/**
 * Marker handed to constructors that are public only for the app's own screens.
 */
public final class AccessTag
{
}
