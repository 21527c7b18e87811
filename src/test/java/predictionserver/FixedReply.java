package predictionserver;

import java.util.Map;

/** Test helper: the stand-in answering every path with one fixed body, as a server's error page does. */
public class FixedReply extends PredictionServer {
    private final String body;

    private FixedReply(String body) throws Exception {
        super(0, DEFAULT_DATA);
        this.body = body;
    }

    /** Starts it and points the app at it. */
    public static PredictionServer pointedHere(String body) throws Exception {
        FixedReply server = new FixedReply(body);
        server.acceptor.start();
        server.pointJvmHere();
        return server;
    }

    @Override
    String answer(String name, Map<String, String> f) {
        return body;
    }
}
