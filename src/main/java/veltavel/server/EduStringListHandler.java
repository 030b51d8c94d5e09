package veltavel.server;

import java.util.ArrayList;

/**
 * A list of player names (the frozen or the muted players).
 */
@Deprecated
public class EduStringListHandler extends ArrayList<String> {
}
