package unnamed;

public class BidRequest {

    public static class AppInfo {

    }

    public static class DeviceInfo {

    }

    public static class Imp {

    }

    public static class SdkInfoWrapper {

    }
    public Object app;
    public Object device;
    public Object imps;
    public Object sdkInfo;
    public String sessionId;
}
