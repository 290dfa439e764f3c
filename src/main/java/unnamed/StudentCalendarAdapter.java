package unnamed;

public class StudentCalendarAdapter {

}
