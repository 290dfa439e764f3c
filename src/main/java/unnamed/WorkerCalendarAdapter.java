package unnamed;

public class WorkerCalendarAdapter {

}
