// Stand-in for the clinic's inquiry server (clinicapp/inquirysubmit.php), which can't be had here.
// It takes the Inquiry form's JSON and writes each inquiry as one mail file into an outbox folder.
// Run: java stubs/InquiryServer.java [port, default 8080] [outbox folder, default outbox]
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InquiryServer {
    static final String[] REQUIRED = {"name", "email", "mobileno", "message"};
    static final Pattern MEMBER = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File outbox = new File(args.length > 1 ? args[1] : "outbox");
        outbox.mkdirs();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/clinicapp/inquirysubmit.php", exchange -> {
            String reply;
            try (InputStream in = exchange.getRequestBody()) {
                reply = submit(new String(in.readAllBytes(), StandardCharsets.UTF_8), outbox);
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Inquiry server on http://localhost:" + port + "/clinicapp/, outbox " + outbox);
    }

    static String submit(String json, File outbox) throws java.io.IOException {
        Map<String, String> form = parse(json);
        List<String> missing = new ArrayList<>();
        for (String key : REQUIRED) {
            if (form.getOrDefault(key, "").trim().isEmpty()) {
                missing.add(key);
            }
        }
        if (!missing.isEmpty()) {
            return answer("false", "Missing " + String.join(", ", missing));
        }
        StringBuilder mail = new StringBuilder()
                .append("To: Riverside Clinic <inquiry@clinic-server.example>\n")
                .append("Reply-To: ").append(form.get("email")).append('\n')
                .append("Subject: Inquiry from ").append(form.get("name")).append("\n\n");
        for (Map.Entry<String, String> field : form.entrySet()) {
            mail.append(field.getKey()).append(": ").append(field.getValue()).append('\n');
        }
        Files.write(Files.createTempFile(outbox.toPath(), "inquiry-", ".eml"), mail.toString().getBytes(StandardCharsets.UTF_8));
        return answer("true", "Mail Sent");
    }

    static String answer(String result, String msg) {
        return "{\"result\":\"" + result + "\",\"msg\":\"" + msg.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }

    /** Reads the string members of a flat JSON object, as the form sends it. */
    static Map<String, String> parse(String json) {
        Map<String, String> form = new LinkedHashMap<>();
        Matcher member = MEMBER.matcher(json);
        while (member.find()) {
            form.put(unescape(member.group(1)), unescape(member.group(2)));
        }
        return form;
    }

    static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                c = text.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if ("nrtbf".indexOf(c) >= 0) {
                    c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                }
            }
            out.append(c);
        }
        return out.toString();
    }
}
