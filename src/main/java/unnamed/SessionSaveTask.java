package unnamed;

public class SessionSaveTask {

    public SessionSaveTask(long arg0, int arg1) {
    }

    public SessionSaveTask() {
    }
}
