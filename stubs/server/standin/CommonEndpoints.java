package standin;

class CommonEndpoints {
    static void register(SdkServer s) {
    }
}
