package app.download;

/**
 * States of one download task.
 */
public enum RequestStatus {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED
}
