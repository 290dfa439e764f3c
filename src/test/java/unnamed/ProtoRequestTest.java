package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ProtoRequestTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Built and sent the way the bidders send theirs (CsjBidClient): body, address, listeners, send. */
    @Test
    public void aRequestToAnUnreachableAddressEndsInItsErrorListenerOnTheMainThread() {
        AtomicReference<Boolean> errorOnMain = new AtomicReference<>();
        ProtoRequest.builderFor(app, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .body(CSJS2SBiddingBean.Req.newBuilder().setToken("t").build())
                .url("http://127.0.0.1:1/bid")
                .method(1)
                .success(response -> errorOnMain.set(false))
                .fail(error -> errorOnMain.set(Looper.myLooper() == Looper.getMainLooper()))
                .build()
                .send();
        awaitOnMain(() -> errorOnMain.get() != null);
        assertEquals(Boolean.TRUE, errorOnMain.get());
    }

    @Test
    public void theMessageGoesOutAndTheAnswerComesBackAsThePrototypesType() throws Exception {
        CSJS2SBiddingBean.Req bid = CSJS2SBiddingBean.Req.newBuilder().setToken("t").addAdsLots("lot").build();
        CSJS2SBiddingBean.Resp answer = CSJS2SBiddingBean.Resp.newBuilder().setPrice(12.5).setAdm("adm").build();
        AtomicReference<byte[]> received = new AtomicReference<>();
        AtomicReference<CSJS2SBiddingBean.Resp> result = new AtomicReference<>();
        try (ServerSocket server = new ServerSocket(0)) {
            Thread serving = new Thread(() -> serveOnce(server, answer.toByteArray(), received));
            serving.start();
            // no auth header (its name is a hidden string, blank here) and the answer not wrapped
            ProtoRequest.builderFor(app, CSJS2SBiddingBean.Resp.getDefaultInstance())
                    .withoutAuth()
                    .direct()
                    .body(bid)
                    .url("http://127.0.0.1:" + server.getLocalPort() + "/bid")
                    .success(response -> result.set((CSJS2SBiddingBean.Resp) response))
                    .build()
                    .send();
            awaitOnMain(() -> result.get() != null);
            serving.join(5000);
        }
        assertArrayEquals(bid.toByteArray(), received.get());
        assertEquals(answer, result.get());
    }

    @Test
    public void aRequestWithoutAuthStillTakesItsAnswerOutOfTheEnvelope() throws Exception {
        CSJS2SBiddingBean.Resp answer = CSJS2SBiddingBean.Resp.newBuilder().setPrice(3.5).setAdm("adm").build();
        byte[] envelope = NetProtobuf.Response.newBuilder().setCode(0).setData(answer.toByteString()).build().toByteArray();
        AtomicReference<CSJS2SBiddingBean.Resp> result = new AtomicReference<>();
        try (ServerSocket server = new ServerSocket(0)) {
            Thread serving = new Thread(() -> serveOnce(server, envelope, new AtomicReference<>()));
            serving.start();
            ProtoRequest.builderFor(app, CSJS2SBiddingBean.Resp.getDefaultInstance())
                    .withoutAuth()
                    .body(CSJS2SBiddingBean.Req.newBuilder().setToken("t").build())
                    .url("http://127.0.0.1:" + server.getLocalPort() + "/bid")
                    .success(response -> result.set((CSJS2SBiddingBean.Resp) response))
                    .build()
                    .send();
            awaitOnMain(() -> result.get() != null);
            serving.join(5000);
        }
        assertEquals(answer, result.get());
    }

    @Test
    public void aCachedProtobufRequestStillTakesItsAnswerOutOfTheEnvelope() {
        CSJS2SBiddingBean.Resp answer = CSJS2SBiddingBean.Resp.newBuilder().setPrice(3.5).setAdm("adm").build();
        byte[] envelope = NetProtobuf.Response.newBuilder().setCode(0).setData(answer.toByteString()).build().toByteArray();
        AtomicReference<CSJS2SBiddingBean.Resp> result = new AtomicReference<>();
        ProtobufRequest.Builder<CSJS2SBiddingBean.Resp> builder =
                ProtobufRequest.builder(app, CSJS2SBiddingBean.Resp.getDefaultInstance()).enableCache();
        builder.body(CSJS2SBiddingBean.Req.newBuilder().setToken("t").build())
                .url("http://h/bid")
                .success(response -> result.set((CSJS2SBiddingBean.Resp) response));
        ProtobufRequest.ProtobufResponseRequest<?> request = (ProtobufRequest.ProtobufResponseRequest<?>)
                builder.buildProtobufRequest().createRequest("", null);
        request.deliverResponse(envelope);
        assertEquals(answer, result.get());
        assertTrue(request.shouldCache());
    }

    @Test
    public void aRequestIsTaggedByItsAddressAndOneWithoutAddressOrTagIsRefused() {
        ProtoRequest.Builder<CSJS2SBiddingBean.Resp> builder =
                ProtoRequest.builderFor(app, CSJS2SBiddingBean.Resp.getDefaultInstance());
        builder.setRequest(CSJS2SBiddingBean.Req.getDefaultInstance());
        assertThrows(IllegalArgumentException.class, builder::build);
        assertEquals("http://h/bid", builder.url("http://h/bid").build().tag);
        assertEquals("mine", builder.setTag("mine").url("http://h/other").build().tag);
    }

    private static void serveOnce(ServerSocket server, byte[] answer, AtomicReference<byte[]> received) {
        try (Socket socket = server.accept()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int length = 0;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            byte[] body = new byte[length];
            in.readFully(body);
            received.set(body);
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + answer.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.write(answer);
            out.flush();
        } catch (Exception ignored) {
        }
    }

    private static String readLine(DataInputStream in) throws java.io.IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') line.write(c);
        }
        return line.toString("US-ASCII");
    }

    /** Runs the main thread's posted work until the condition holds (the call itself runs on OkHttp's threads). */
    static void awaitOnMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
