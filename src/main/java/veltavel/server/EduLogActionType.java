package veltavel.server;

/**
 * What a player did in an entry of the action log (the sixth column of log.csv).
 */
public enum EduLogActionType {
	PLACE, DIG
}
