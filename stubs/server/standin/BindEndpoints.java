package standin;

class BindEndpoints {
    static void register(SdkServer s) {
    }
}
