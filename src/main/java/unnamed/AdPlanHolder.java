package unnamed;

public class AdPlanHolder {
    public boolean candidate;
    public Object fallback;
}
