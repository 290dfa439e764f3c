package unnamed;

public interface StatsSink extends EventSink {
}
