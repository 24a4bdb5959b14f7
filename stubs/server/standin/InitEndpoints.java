package standin;

class InitEndpoints {
    static void register(SdkServer s) {
    }
}
