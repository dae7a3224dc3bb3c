package esn.promo.sdk.prompt;

/**
 * Marker interface implemented by AdController.
 */
public interface AdComponent
{
}
