package standin;

class LoginEndpoints {
    static void register(SdkServer s) {
    }
}
