package app.download;

/**
 * Order in which queued downloads are meant to run.
 */
public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
