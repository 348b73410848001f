// Stands for firebase-messaging's internal component that HttpRequest2's provider (default type) builds from its dependencies.
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.platforminfo.UserAgentPublisher;

public final class MessagingComponent {
    public final FirebaseApp app;
    public final FirebaseInstallationsApi installations;
    public final UserAgentPublisher userAgentPublisher;
    public final HeartBeatInfo heartBeatInfo;
    public final Operation operation;

    public MessagingComponent(FirebaseApp app, FirebaseInstallationsApi installations, UserAgentPublisher userAgentPublisher, HeartBeatInfo heartBeatInfo, Operation operation) {
        this.app = app;
        this.installations = installations;
        this.userAgentPublisher = userAgentPublisher;
        this.heartBeatInfo = heartBeatInfo;
        this.operation = operation;
    }
}
