package config;

/**
 * Keys of a notification message's extras (ConfigData.getExtras()) for its big styles.
 */
public final class PrefKeys {
	/** mode 1: the picture and the text of the big content view */
	public static final String keyBigViewImageUrl = "big_view_image_url";
	public static final String keyBigViewText = "big_view_text";
	/** mode 2: the big picture, its title and summary */
	public static final String keyBigPictureUrl = "big_picture_url";
	public static final String keyBigPictureTitle = "big_picture_title";
	public static final String keyBigPictureSummary = "big_picture_summary";
	/** mode 3: the big text, its title and summary */
	public static final String keyBigText = "big_text";
	public static final String keyBigTextTitle = "big_text_title";
	public static final String keyBigTextSummary = "big_text_summary";
}
