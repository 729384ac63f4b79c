/*
 * Stand-in for the app's unavailable backend (see BackendServer): its in-memory state. Accounts, the car
 * registry and each account's messages start from data/backend.json; SMS codes and tokens live here too.
 */
package backend;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Cipher;

class Store {
    private static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final Gson GSON = new Gson();

    static class Car {
        String vin, dcmType, brandName, qrCode, daId, failedReason;
        int verifyStatus;
        transient Account owner, lastOwner;
    }

    static class Msg {
        int id, type, pushType;
        String title, description, cover, url, createDate;
        transient boolean read;
    }

    static class Account {
        int userId;
        String phone, password, token;
        int fails;
        List<String> cars;
        List<Msg> messages;
        transient List<Car> bound = new ArrayList<>();

        Car car() {
            return bound.isEmpty() ? null : bound.get(0);
        }
    }

    private static class Data {
        Map<String, String[]> pages;
        List<Car> cars;
        List<Account> accounts;
        List<Msg> welcome;
    }

    final Map<String, String[]> pages;
    final Map<String, Account> byPhone = new HashMap<>();
    final Map<String, Account> byId = new HashMap<>();
    private final List<Car> cars;
    private final List<Msg> welcome;
    private final Map<String, String[]> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final PrivateKey key;
    private int nextUserId = 10001, nextMsgId = 1;

    Store(File dir, String base) throws Exception {
        String json = new String(Files.readAllBytes(new File(dir, "backend.json").toPath()), StandardCharsets.UTF_8);
        Data d = GSON.fromJson(json.replace("{base}", base), Data.class);
        pages = d.pages;
        cars = d.cars;
        welcome = d.welcome;
        for (Account a : d.accounts) {
            add(a);
            for (String vin : a.cars) {
                Car c = find(x -> x.vin.equals(vin));
                c.owner = a;
                a.bound.add(c);
            }
        }
        String b64 = new String(Files.readAllBytes(new File(dir, "rsa_private.b64").toPath()), StandardCharsets.US_ASCII);
        key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(b64.trim())));
    }

    /** Registers an account: gives it an id and ids for its messages (a new one gets the welcome messages). */
    void add(Account a) {
        a.userId = nextUserId++;
        if (a.messages == null) {
            a.messages = new ArrayList<>();
            for (Msg w : welcome) {
                Msg m = GSON.fromJson(GSON.toJson(w), Msg.class);
                m.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                a.messages.add(m);
            }
        }
        for (Msg m : a.messages) m.id = nextMsgId++;
        byPhone.put(a.phone, a);
        byId.put(String.valueOf(a.userId), a);
    }

    Car find(Predicate<Car> p) {
        for (Car c : cars) if (p.test(c)) return c;
        return null;
    }

    Msg msg(int id) {
        for (Account a : byPhone.values()) {
            for (Msg m : a.messages) if (m.id == id) return m;
        }
        return null;
    }

    String newCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        return code;
    }

    /** True when the phone has a live code equal to the given one (of any type); consume removes it. */
    boolean checkCode(String phone, String code, boolean consume) {
        for (Map.Entry<String, String[]> e : codes.entrySet()) {
            String[] c = e.getValue();
            if (e.getKey().startsWith(phone + "|") && c[0].equals(code) && Long.parseLong(c[1]) > System.currentTimeMillis()) {
                if (consume) codes.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    String newToken(Account a) {
        a.fails = 0;
        return a.token = UUID.randomUUID().toString().replace("-", "");
    }

    /** The account of a signed request, or null when the token is stale or the sign is wrong. */
    Account auth(String userId, String token, String timestamp, String sign) {
        Account a = byId.get(userId);
        if (a == null || a.token == null || token != null && !token.equals(a.token)) return null;
        return md5(userId + a.token + timestamp).equals(sign) ? a : null;
    }

    /** Decrypts a password sent by RSAHelper.enCryptRSA (RSA/ECB/PKCS1Padding, Base64); null when it cannot. */
    String decrypt(String b64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
