package app.media;

/**
 * Settings of a screen's perf logger: the defaults, every marker kept.
 */
public final class PerfLoggerConfig {
}
