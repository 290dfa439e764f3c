package unnamed;

public class ApiRequestSender {

}
