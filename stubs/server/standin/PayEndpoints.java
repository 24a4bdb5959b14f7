package standin;

class PayEndpoints {
    static void register(SdkServer s) {
    }
}
