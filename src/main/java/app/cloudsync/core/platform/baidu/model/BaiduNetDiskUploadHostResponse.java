/*
 * Gson target for the upload host lookup. It holds the server, backup and quic lists of Server
 * objects, several raw Object lists, host and client details, and timing values. The fields are
 * private and set by Gson through reflection; only the server list has a getter.
 */
package app.cloudsync.core.platform.baidu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaiduNetDiskUploadHostResponse extends BaiduNetDiskErrorResponse {
    @SerializedName("servers")
    private List<Server> servers;
    @SerializedName("bak_servers")
    private List<Server> backupServers;
    @SerializedName("quic_servers")
    private List<Server> quicServers;
    @SerializedName("host")
    private String host;
    @SerializedName("sl")
    private int serviceLevel;
    @SerializedName("quic_server")
    private List<Object> quicServerList;
    @SerializedName("newno")
    private String newNo;
    @SerializedName("error_code")
    private int uploadErrorCode;
    @SerializedName("error_msg")
    private String errorMessage2;
    @SerializedName("client_ip")
    private String clientIp;
    @SerializedName("expire")
    private int expireTime;
    @SerializedName("bak_server")
    private List<Object> backupServerList;
    @SerializedName("server")
    private List<Object> serverList;
    @SerializedName("server_time")
    private int serverTime;

    /**
     * Returns the list Gson built from servers, or null when that key is absent from the JSON.
     */
    public final List getServers() {
        return servers;
    }

    /**
     * One host entry, decoded from the server key of each object in those lists.
     */
    public static class Server {
        @SerializedName("server")
        private String serverAddress;

        public final String getServer() {
            return serverAddress;
        }
    }
}
