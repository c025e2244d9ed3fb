/*
 * Lets players report other online players with /report, keeps a running score per reported player
 * in the plugin config, and appends each report to a text log. On enable it replaces a config
 * whose version key does not match and creates the log file with a header line. A report finds the
 * target online, adds the motive's configured weight (zero when players write free motives), saves
 * the total under the player's name, logs the report, and then checks the total against the kick
 * and ban limits. A temporary permission given to the reporter acts as the cooldown between
 * reports.
 */
package report.main;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class commands extends JavaPlugin implements Listener {
	
	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		

	reloadConfig();
			// replace an outdated config with the bundled default
			if(!"2.3".equals(getConfig().getString("config.vers"))){
				File file = new File(getDataFolder() + "/config.yml");
				// saveDefaultConfig writes the bundled copy only when no config file exists, so
				// the old file must be deleted first.
				file.delete();
				
				

				saveDefaultConfig();
				// Reload so getConfig returns the freshly written defaults rather than the stale
				// values.
				reloadConfig();
				}
			
		// The file is created only when missing, so the header is written once.
		File pluginfile = new File("plugins/report player/report info.txt");
		if (!pluginfile.exists())
		{
	        try {
				pluginfile.createNewFile();
		        BufferedWriter output = new BufferedWriter(new FileWriter(pluginfile, true)); 
		        output.write("Player ---- Player ----- Motive");
		        output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("report")) {
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "Este comando es solo para jugadores");
				return true;
			}
			// args[0] is the target and args[1] the motive; with only one argument the motive list
			// is shown, and with none, false makes Bukkit show the command usage.
			if(args.length > 0) {
				if (args.length > 1){
				
					report(sender,args[1],args[0]);
					return true;
				}else {
					listofmotives((Player) sender);
					return true;
				}
			
			
			} 
		}
		return false;
		}
	
	
		public boolean report(CommandSender send, String motive, String playerName){
			
		boolean inserver = false;
		Player player=null;
		// Names match case-insensitively; a target holding report.cannot ends the report before
		// anything is counted.
		for(final Player p : Bukkit.getOnlinePlayers()) {
		if(p.getName().equalsIgnoreCase(playerName)) {
			if(p.hasPermission("report.cannot")) {
				send.sendMessage(ChatColor.BLUE + getConfig().getString("config.can_not_be_reported"));
				return false;
			}
			inserver = true;
			player = p;
		}
		}
		if(!inserver) {
				send.sendMessage(ChatColor.BLUE + "no se ah encontrado al jugador " + ChatColor.RED + playerName);

				return false;
			
			
		}
		// Use the exact server name so config keys stay consistent whatever capitalization was
		// typed.
		playerName = player.getName();
		
		int selesuma = 0;
		// The weight is read from motives.<motive>: with existing score 3 and motives.spam 2, the
		// new total is 5; in free-write mode any text is accepted and the score does not change.
		if(!(getConfig().getBoolean("config.playerwrite"))){
			if(getConfig().contains("motives." + motive) == false) {
				send.sendMessage(ChatColor.RED + "ese motivo no esta en la lista");
				listofmotives((Player)send);
				return false;
			}
			selesuma = getConfig().getInt("motives."+ motive);
		}else{
			selesuma = 0;
		}
		
		
		// the temporary permission acts as a cooldown between reports
		if(send.hasPermission("report.report.time") == false) {
			// The duration is in ticks: notspamtime 30 gives 600 ticks, after which the attachment
			// expires and the sender can report again.
			send.addAttachment(this, "report.report.time", true, getConfig().getInt("config.notspamtime") * 20);
			if(getConfig().contains(player.getName()) == false){
				getConfig().set(player.getName(), 0);
				saveConfig();
			}
			int infrac = getConfig().getInt(playerName);
			int total = infrac + selesuma;
			
			getConfig().set(playerName, total);
			saveConfig();
			
			
			addinfofile((Player)send, playerName, motive);
			
			send.sendMessage(ChatColor.GREEN + getConfig().getString("config.reportsuccessful"));
			// Thresholds are checked against the total just saved.
			limpia(playerName, player);
			return true;
		}else{
			send.sendMessage(ChatColor.DARK_AQUA + getConfig().getString("config.notspam"));
			return false;
		}

		}
		
		public void listofmotives(Player send){
		if(getConfig().getBoolean("config.playerwrite")){
			send.sendMessage(ChatColor.BLUE + getConfig().getString("config.player_write_motive"));
		}else if(send.isOnline()) {
			send.sendMessage(ChatColor.RED + "motives:" + ChatColor.BLUE + getConfig().getString("motives.list"));
			send.sendMessage(ChatColor.GREEN + "/report [player]" + ChatColor.RED + "[motive]");
		}
		}
		
		
		
		/**
		 * Reads the reported player's saved score and applies the configured kick and ban limits.
		 */
		public void limpia(String pla, Player player){
			
			int count = getConfig().getInt(pla);
			int kick = getConfig().getInt("config.limit.kick1");
			int kick2 = getConfig().getInt("config.limit.kick2");
			int kick3 = getConfig().getInt("config.limit.kick3");
			int ban = getConfig().getInt("config.limit.ban");
			boolean autokick = getConfig().getBoolean("config.autokick");
			boolean autoban = getConfig().getBoolean("config.autoban");
			
			// A band starts once a count passes its limit and runs up to and including the next:
			// with kick1 3 and kick2 6, counts 4 to 6 kick.
			if((count > kick) && count <= kick2){
				if(autokick){
					player.kickPlayer(ChatColor.RED + getConfig().getString("config.kick1"));
				}
			}
			if((count > kick2) && count <= kick3){
				if(autokick){
					player.kickPlayer(ChatColor.RED + getConfig().getString("config.kick2"));
				}
			}
			if((count > kick3) && count <= ban){
				if(autokick){
					player.kickPlayer(ChatColor.RED + getConfig().getString("config.kick3"));
				}
			}
			// Past the ban limit, autoban kicks with the ban message and then marks the player
			// banned; with ban 10, a count of 11 does both.
			if(count > ban){
				if(autoban){
					player.kickPlayer(ChatColor.RED + getConfig().getString("config.ban"));
					player.setBanned(true);
				}
			}
		}
		
		
		public void addinfofile(Player de,String reported, String msg){
			File pluginfile = new File("plugins/report player/report info.txt");
			
			
			// Nothing is logged if the file was not created on enable.
			if(pluginfile.exists()) {
				String texto_de_report ;
			    texto_de_report = de.getName() + " reported " + reported + " for: " + msg;
			try {	
				BufferedWriter output = new BufferedWriter(new FileWriter(pluginfile, true)); 
				
				// Starting with a line break keeps the header and each entry on their own lines.
				output.newLine();
				
				output.write(texto_de_report);

				output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			
			}
			
		}
	

}
