package standin;

class UserCenterEndpoints {
    static void register(SdkServer s) {
    }
}
