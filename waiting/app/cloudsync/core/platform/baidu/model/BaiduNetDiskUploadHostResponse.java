package app.cloudsync.core.platform.baidu.model;

import java.util.List;

import unnamed.JsonName;

/**
 * Upload host reply. All fields are private, and only servers has a getter.
 */
public class BaiduNetDiskUploadHostResponse extends BaiduNetDiskErrorResponse {
    @JsonName("servers")
    private List<Server> servers;
    @JsonName("bak_servers")
    private List<Server> backupServers;
    @JsonName("quic_servers")
    private List<Server> quicServers;
    @JsonName("host")
    private String host;
    @JsonName("sl")
    private int serviceLevel;
    @JsonName("quic_server")
    private List<Object> quicServerList;
    @JsonName("newno")
    private String newNo;
    @JsonName("error_code")
    private int uploadErrorCode;
    /**
     * Kept apart from the inherited errorMessage, which maps errmsg rather than error_msg.
     */
    @JsonName("error_msg")
    private String errorMessage2;
    @JsonName("client_ip")
    private String clientIp;
    @JsonName("expire")
    private int expireTime;
    @JsonName("bak_server")
    private List<Object> backupServerList;
    @JsonName("server")
    private List<Object> serverList;
    @JsonName("server_time")
    private int serverTime;

    /**
     * Returns the raw list of Server entries itself.
     */
    public final List getServers() {
        return servers;
    }

    /**
     * One host entry. Only its "server" key is mapped.
     */
    public static class Server {
        @JsonName("server")
        private String serverAddress;

        public final String getServer() {
            return serverAddress;
        }
    }
}
