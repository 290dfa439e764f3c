package unnamed;

public class RetrofitClient {

}
