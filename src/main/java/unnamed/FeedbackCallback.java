package unnamed;

public class FeedbackCallback {

}
