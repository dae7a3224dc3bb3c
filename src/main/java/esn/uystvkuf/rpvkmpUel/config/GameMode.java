package esn.uystvkuf.rpvkmpUel.config;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
 */
public enum GameMode
{
	abroadGame,
	sigleGame,
	netGame,
}
