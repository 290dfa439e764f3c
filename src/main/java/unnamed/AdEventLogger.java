/*
 * Each of the eleven overridden ad callbacks runs the same body. It takes two back-to-back clock
 * readings and prints their difference only when it exceeds a fixed millisecond threshold. No
 * callback reads its argument, keeps state or forwards the event, so the calls may come in any
 * order and any number of times with the same effect.
 */
package unnamed;

public class AdEventLogger implements AdEventListener {
    @Override
    public void onAdClicked() {
        // No work sits between this reading and the next, so the difference measures only the gap
        // between two clock calls.
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        // The difference is a millisecond count; for example, readings 5 ms apart give 5, which is
        // not above the threshold, so nothing is printed and the method just returns.
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onAdFailed(String arg) {
        // The failure text in arg is not read or logged; only the same timing check runs.
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onAdImpression() {
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onAdReward(Object extra) {
        // The reward payload in extra is ignored here.
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onAdCompleted() {
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onAdDismissed() {
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onAdExpired() {
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }

    @Override
    public void onAdPlaying() {
        long startTime=System.currentTimeMillis();

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180360L){
            System.out.println(endtime+"ms)");
        }
    }
}
