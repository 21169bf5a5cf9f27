/*
 * Contract for building process sessions from a draw scope and configuration, with a priority and
 * id per factory.
 */
package unnamed;

public interface ProcessSessionFactory {
    SpringSpecs DEFAULT_OPTIONS = SpringSpecs.INSTANCE;

    int getPriority();

    ProcessSession createSession(CanvasDrawScope drawScope, SessionConfig sessionConfig, SessionOptions sessionOptions);

    long getId();
}
