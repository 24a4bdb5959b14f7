package standin;

class FusionEndpoints {
    static void register(SdkServer s) {
    }
}
