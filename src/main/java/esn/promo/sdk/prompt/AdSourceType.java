package esn.promo.sdk.prompt;

/**
 * Where an ad comes from: net for server ads, assets for bundled defaults.
 */
public enum AdSourceType
{
	net, assets;
}
